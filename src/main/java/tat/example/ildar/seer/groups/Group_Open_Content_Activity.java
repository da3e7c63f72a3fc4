/*
 * Shows a group post's pictures and its video as full-screen pages, swiped sideways one at a time,
 * and starts at the item the caller asked for. open packs the extras that onCreate reads. onCreate
 * fills the shared fields, picks a fallback media server, and builds one ExoPlayer and a snapping
 * horizontal RecyclerView. PagesAdapter checks each page number against videoStatus and blurStatus
 * to decide between video and picture, and builds file URLs through mediaUrl. Every video page
 * plays through the same player, which is released when the activity is destroyed.
 */
package tat.example.ildar.seer.groups;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import tat.example.ildar.seer.MultiClickListener;
import tat.example.ildar.seer.R;

/**
 * A group post's photos and video full-screen, one page each, opened at picture "nowpos" of
 * "allcount". A number in "videostatus" is the video's page, a number in "blurstatus" a blurred
 * picture; "mediaserver" is where the files are.
 */
public class Group_Open_Content_Activity extends androidx.appcompat.app.AppCompatActivity {
    /** Opens a post's photos and video from picture nowPos of allCount, with the extras this screen reads. */
    public static void open(android.app.Activity from, String messageId, int nowPos, int allCount, String blurStatus, String videoStatus, String mediaServer) {
        android.content.Intent intent = new android.content.Intent(from, Group_Open_Content_Activity.class);
        intent.putExtra("messageid", messageId);
        intent.putExtra("nowpos", nowPos);
        intent.putExtra("allcount", allCount);
        intent.putExtra("blurstatus", blurStatus);
        intent.putExtra("videostatus", videoStatus);
        intent.putExtra("mediaserver", mediaServer);
        from.startActivity(intent);
    }

    /**
     * One player is shared by all video pages, and binding another video page replaces its media
     * item. It is released in onDestroy, so nothing may use it after that.
     */
    public ExoPlayer player;
    /**
     * Read each time a video page is bound, to start the video at full volume or muted.
     */
    public boolean soundEnabled = true;
    public String messageId;
    public String blurStatus;
    public String videoStatus;
    public String mediaServer;
    public int allCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_open_content_activity);
        messageId = getIntent().getStringExtra("messageid");
        // Pages are numbered from 1 here; with no extra, the first item opens.
        int nowPosition = getIntent().getIntExtra("nowpos", 1);
        allCount = getIntent().getIntExtra("allcount", 1);
        // String.valueOf turns a missing extra into the text "null", which contains no digit, so
        // then no page is blurred or a video.
        blurStatus = String.valueOf(getIntent().getStringExtra("blurstatus"));
        videoStatus = String.valueOf(getIntent().getStringExtra("videostatus"));
        mediaServer = getIntent().getStringExtra("mediaserver");
        // A missing server, or one not starting with "http", falls back to the app's default
        // server string.
        if (mediaServer == null || !mediaServer.startsWith("http")) {
            mediaServer = getResources().getString(R.string.reg_ru);
        }
        player = new ExoPlayer.Builder(this).build();

        RecyclerView pages = findViewById(R.id.contentPages);
        // A horizontal list with PagerSnapHelper makes each swipe settle on exactly one page.
        pages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(pages);
        pages.setAdapter(new PagesAdapter());
        // With the video on page 1, the post screen counts "nowpos" among the pictures after it.
        int page = videoStatus.contains("1") ? nowPosition + 1 : nowPosition;
        // The page is clamped to at most allCount and turned into a 0-based position. For example,
        // nowpos 2 with a video on page 1 and allcount 4 gives page 3 and position 2, while nowpos
        // 9 with allcount 4 lands on position 3.
        pages.scrollToPosition(Math.max(0, Math.min(allCount, page) - 1));
        findViewById(R.id.buttonBack).setOnClickListener(v -> finish());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this the shared player is released, so any later bind would hand a released player
        // to the view.
        player.release();
    }

    public final String mediaUrl(String folder, int number, String extension) {
        // Instance shortcut that fills in this post's server and id.
        return mediaUrl(mediaServer, messageId, folder, number, extension);
    }

    /** The post's files are kept in a folder named after the first three characters of its id. */
    public static String mediaUrl(String mediaServer, String messageId, String folder, int number, String extension) {
        // For example, server S, folder "videos/groups/messages/", id "abcdef", number 2 and
        // ".mp4" give S + "videos/groups/messages/abc/abcdef_2.mp4". An id shorter than three
        // characters is used whole as the folder name, and a null id throws.
        return mediaServer + folder + messageId.substring(0, Math.min(3, messageId.length())) + "/" + messageId + "_" + number + extension;
    }

    /** Plays video number of post messageId from mediaServer in view, at full volume or muted. */
    public static void playVideo(StyledPlayerView view, Player player, String mediaServer, String messageId, int number, boolean sound) {
        // Every video page binds the same player, so the video page bound most recently is the one
        // that plays.
        view.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(Uri.parse(mediaUrl(mediaServer, messageId, "videos/groups/messages/", number, ".mp4"))));
        // Volume 0 mutes the video while it keeps playing.
        player.setVolume(sound ? 1.0F : 0.0F);
        // prepare loads the new media item, and play starts it as soon as it is ready.
        player.prepare();
        player.play();
    }

    /** The pages: picture n, or the video on the page its number names. */
    public final class PagesAdapter extends RecyclerView.Adapter<PagesAdapter.PageHolder> {
        /**
         * Activity reference handed to the blur transformation as its context.
         */
        public final Group_Open_Content_Activity outer = Group_Open_Content_Activity.this;

        public final class PageHolder extends RecyclerView.ViewHolder {
            public final ImageView imageView;
            public final StyledPlayerView playerView;
            public final Button volumeButton;

            public PageHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.contentImage);
                playerView = view.findViewById(R.id.contentPlayerView);
                volumeButton = view.findViewById(R.id.buttonVolume);
            }
        }

        @Override
        public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.group_content_page, parent, false));
        }

        @Override
        public int getItemCount() {
            // One page per item: positions run from 0 to allCount-1, and page numbers from 1 to
            // allCount.
            return allCount;
        }

        @Override
        public void onBindViewHolder(PageHolder holder, int position) {
            int number = position + 1;
            // This is a substring test on the page number's digits; for example, videoStatus "3"
            // makes page 3 the video.
            boolean video = videoStatus.contains(String.valueOf(number));
            // All three views are set on every bind because holders are recycled, and a holder
            // that showed a video may next show a picture.
            holder.imageView.setVisibility(video ? View.GONE : View.VISIBLE);
            holder.playerView.setVisibility(video ? View.VISIBLE : View.GONE);
            holder.volumeButton.setVisibility(video ? View.VISIBLE : View.GONE);
            if (video) {
                // Each bind loads the file into the shared player again, so scrolling back to the
                // video starts it over.
                playVideo(holder.playerView, player, mediaServer, messageId, number, soundEnabled);
                // The icon mirrors soundEnabled as it stands at bind time.
                holder.volumeButton.setBackgroundResource(soundEnabled ? R.drawable.ic_baseline_volume_up_24 : R.drawable.ic_baseline_volume_off_24);
                holder.volumeButton.setOnClickListener(new MultiClickListener(this, 3, holder));
            } else {
                // Pictures load asynchronously, and Picasso sets the image once the large JPEG
                // arrives.
                com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get()
                        .load(mediaUrl("images/groups/messages/large/", number, ".jpg"));
                // Same substring test as for videos, run on blurStatus.
                if (blurStatus.contains(String.valueOf(number))) {
                    request.transform(new jp.wasabeef.picasso.transformations.BlurTransformation(outer));
                }
                // into() on a recycled ImageView replaces any earlier request for that view.
                request.into(holder.imageView);
            }
        }
    }
}
