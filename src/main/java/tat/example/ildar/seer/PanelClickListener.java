/*
 * Click listener for Main_Activity: action 0 plays the click sound and opens the fifth section;
 * any other action plays the sound and toggles the expandable panel.
 */
package tat.example.ildar.seer;

import android.view.View;

public final class PanelClickListener implements View.OnClickListener { public final int action; public final Main_Activity activity;
    public PanelClickListener(Main_Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch(action) {
            case 0:
                activity.playClickSound(); activity.openSection(activity.fifthSection);
                break;
            default:
                activity.playClickSound();
                // Expanding shows all three panel views. Collapsing hides them with GONE, so they
                // take no layout space, and resets panelSelection to 0.
                if (!activity.panelExpanded) {
                    activity.panelExpanded = true; activity.panelView1.setVisibility(View.VISIBLE); activity.panelView2.setVisibility(View.VISIBLE); activity.panelView3.setVisibility(View.VISIBLE);
                } else {
                    activity.panelExpanded = false; activity.panelSelection = 0; activity.panelView1.setVisibility(View.GONE); activity.panelView2.setVisibility(View.GONE); activity.panelView3.setVisibility(View.GONE);
                }
                // refreshPanel runs after either branch, once panelExpanded and the view
                // visibilities are already updated.
                activity.refreshPanel(); break;
    	}
    }
}
