package tat.example.ildar.seer;

import android.view.View;

/**
 * action 0 opens fifthSection. Any other value toggles the extra panel views.
 */
public final class PanelClickListener implements View.OnClickListener { public final int action; public final Main_Activity activity;
    public PanelClickListener(Main_Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Main_Activity act = activity;
        switch(action) {
            case 0:
                act.playClickSound(); act.openSection(act.fifthSection);
                break;
            default:
                act.playClickSound();
                // Expanding shows all three panel views. Collapsing hides them and resets
                // panelSelection to 0. refreshPanel runs after either branch.
                if (!act.panelExpanded) {
                    act.panelExpanded = true; act.panelView1.setVisibility(View.VISIBLE); act.panelView2.setVisibility(View.VISIBLE); act.panelView3.setVisibility(View.VISIBLE);
                } else {
                    act.panelExpanded = false; act.panelSelection = 0; act.panelView1.setVisibility(View.GONE); act.panelView2.setVisibility(View.GONE); act.panelView3.setVisibility(View.GONE);
                }
                act.refreshPanel(); break;
    	}
    }
}
