/*
 * Robolectric tests that open Group_Open_Content_Activity on message 105 at picture 2 of 3 and
 * check the paged view and the video's volume control. The open helper calls
 * TestBackend.startPicasso, builds the activity from fixed extras and lays out the pager, so its
 * view holders exist before any test reads them. Each test then inspects the page at adapter
 * position 1 and reads the activity's own fields.
 */
package tat.example.ildar.seer.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tat.example.ildar.seer.R;
import tat.example.ildar.seer.TestBackend;

/** A post's pictures and video full-screen, as the wall's picture slots open them. */
@RunWith(RobolectricTestRunner.class)
public class GroupOpenContentActivityTest {
    /**
     * Only the videostatus extra varies: the tests pass "" for a picture-only post and "2" for a
     * post whose second item is a video.
     */
    static Group_Open_Content_Activity open(String videoStatus) {
        TestBackend.startPicasso();
        Group_Open_Content_Activity activity = Robolectric.buildActivity(Group_Open_Content_Activity.class, new Intent()
                .putExtra("messageid", "105").putExtra("nowpos", 2).putExtra("allcount", 3).putExtra("blurstatus", "")
                .putExtra("videostatus", videoStatus).putExtra("mediaserver", "http://127.0.0.1:18080/app/v2/")).setup().get();
        RecyclerView pages = activity.findViewById(R.id.contentPages);
        // Without an explicit measure and layout the RecyclerView has no size and binds no
        // holders, so findViewHolderForAdapterPosition would return null in the tests.
        pages.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 720, 1280);
        return activity;
    }

    @Test
    public void opensAtThePictureTapped() {
        Group_Open_Content_Activity activity = open("");
        RecyclerView pages = activity.findViewById(R.id.contentPages);
        assertEquals(3, pages.getAdapter().getItemCount());
        // The nowpos extra counts from 1, so nowpos 2 opens at adapter position 2 − 1 = 1.
        assertEquals(1, ((LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(View.VISIBLE, pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.contentImage).getVisibility());
        // The expected URL is the mediaserver base, then the folder, then messageid, "/",
        // messageid, "_", the index and the extension: 105 with index 2 gives 105/105_2.jpg.
        assertEquals("http://127.0.0.1:18080/app/v2/images/groups/messages/large/105/105_2.jpg",
                activity.mediaUrl("images/groups/messages/large/", 2, ".jpg"));
    }

    @Test
    public void muteAndUnmuteTheVideo() {
        Group_Open_Content_Activity activity = open("2");
        // With videostatus "2" the page at position 1, which is item 2, shows the volume button.
        View volume = ((RecyclerView) activity.findViewById(R.id.contentPages)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.buttonVolume);
        assertEquals(View.VISIBLE, volume.getVisibility());
        // The first click mutes (soundEnabled false, player volume 0) and the second restores
        // volume 1, so the button toggles.
        volume.performClick();
        assertFalse(activity.soundEnabled);
        assertEquals(0f, activity.player.getVolume(), 0f);
        volume.performClick();
        assertEquals(1f, activity.player.getVolume(), 0f);
    }
}
