/*
 * Backend stand-in, city chats area (cities/messages/..., cities/comments/...): messages posted at
 * a place, and their comments. Only its author deletes a message or a comment.
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.none;
import static backend.Backend.ok;
import static backend.Backend.okIf;
import static backend.Backend.row;

final class Cities {
    static final class Message {
        int id;
        String userId;
        String text;
        double lat;
        double lon;
        int radius;
        String vipStatus;
        String mediaServer;
        long dt;
        int reports;
        final List<Comment> comments = new ArrayList<>();
    }

    static final class Comment {
        int id;
        String userId;
        String answerId;
        String text;
        long dt;
    }

    final Map<Integer, Message> all = new HashMap<>();
    int nextId = 100;

    Cities() {
        // "mes_id" names the new message, which its picture upload refers to.
        Backend.on("cities/messages/create_message.php", f -> {
            Message message = new Message();
            message.id = nextId++;
            message.userId = f.get("user_id");
            message.text = f.get("text_message");
            message.lat = f.number("lat");
            message.lon = f.number("lon");
            message.radius = f.id("radius");
            message.vipStatus = f.get("vip_status");
            message.mediaServer = f.get("media_server");
            message.dt = Backend.now();
            all.put(message.id, message);
            return List.of(row("result", "1", "mes_id", String.valueOf(message.id)));
        });
        Backend.on("cities/messages/delete_message.php", f -> {
            Message message = all.get(f.id("message_id"));
            boolean deleted = message != null && message.userId.equals(f.get("user_id"));
            if (deleted) all.remove(message.id);
            return okIf(deleted);
        });
        Backend.on("cities/messages/report_message.php", f -> {
            Message message = all.get(f.id("message_id"));
            if (message != null) message.reports++;
            return okIf(message != null);
        });
        Backend.on("cities/comments/create_comment.php", f -> {
            Message message = all.get(f.id("message_id"));
            if (message == null) return none();
            Comment comment = new Comment();
            comment.id = nextId++;
            comment.userId = f.get("user_id");
            comment.answerId = f.get("answer_id");
            comment.text = f.get("comment_text");
            comment.dt = Backend.now();
            message.comments.add(comment);
            return ok();
        });
        Backend.on("cities/comments/delete_comment.php", f -> {
            boolean deleted = false;
            for (Message message : all.values()) {
                deleted |= message.comments.removeIf(c -> c.id == f.id("comment_id") && c.userId.equals(f.get("user_id")));
            }
            return okIf(deleted);
        });
    }
}
