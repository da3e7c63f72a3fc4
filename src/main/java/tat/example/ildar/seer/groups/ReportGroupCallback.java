package tat.example.ildar.seer.groups;

import tat.example.ildar.seer.R;

/** A non-empty answer to a group report says it was received. */
public final class ReportGroupCallback extends ReportMessageCallback {
    public ReportGroupCallback(Group_Messages_List_Activity.ReportGroupTask task) {
        super(task.activity, R.string.toast_report_group_sended_text);
    }
}
