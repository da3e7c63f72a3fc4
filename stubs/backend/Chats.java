/*
 * Backend stand-in, private chats (chats/...): the messages between a user and one opponent
 * (30 is support), kept in the order they were sent.
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.okIf;
import static backend.Backend.row;

final class Chats {
    static final class Message {
        String from;
        String to;
        String text;
        long time;
    }

    final List<Message> all = new ArrayList<>();

    Chats() {
        Backend.on("chats/load_messages.php", f -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            String me = f.get("user_id");
            String opponent = f.get("opponent_id");
            for (Message m : all) {
                if ((m.from.equals(me) && m.to.equals(opponent)) || (m.from.equals(opponent) && m.to.equals(me))) {
                    rows.add(row("uid", m.from, "nm", Backend.users.name(m.from), "ms", m.text, "dt", m.time, "ns", Backend.now()));
                }
            }
            return rows;
        });
        Backend.on("chats/send_message.php", f -> {
            Message m = new Message();
            m.from = f.get("user_id");
            m.to = f.get("opponent_id");
            m.text = f.get("message_text");
            m.time = Backend.now();
            boolean sent = !m.text.isEmpty() && !m.to.isEmpty();
            if (sent) all.add(m);
            return okIf(sent);
        });
    }
}
