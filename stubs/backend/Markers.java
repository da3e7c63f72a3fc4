/*
 * Backend stand-in, markers area (markers/...): road-event markers with their speed limit, reposts
 * and comments. The marker list, details and creation come with the map screen's requests.
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.none;
import static backend.Backend.ok;
import static backend.Backend.okIf;

final class Markers {
    static final class Marker {
        int id;
        int type;
        double lat;
        double lon;
        int speed;
        int reposts;
        int confirms;
        int likes;
        String userId;
        long dt;
        /** Set for a marker placed through a group hashtag (groups/hashtags/use_hashtag.php). */
        int hashtagId;
        int groupId;
        int messageId;
        final List<Comment> comments = new ArrayList<>();
    }

    static final class Comment {
        int id;
        String userId;
        String text;
        long dt;
    }

    final Map<Integer, Marker> all = new HashMap<>();
    int nextId = 100;

    Markers() {
        Backend.on("markers/set_speed.php", f -> {
            Marker marker = all.get(f.id("pos_id"));
            if (marker != null) marker.speed = f.id("pos_speed");
            return okIf(marker != null);
        });
        Backend.on("markers/repost_marker.php", f -> {
            Marker marker = all.get(f.id("pos_id"));
            if (marker != null) marker.reposts++;
            return okIf(marker != null);
        });
        Backend.on("markers/comments/create_comment.php", f -> {
            Marker marker = all.get(f.id("pos_id"));
            if (marker == null) return none();
            Comment comment = new Comment();
            comment.id = nextId++;
            comment.userId = f.get("user_id");
            comment.text = f.get("comment_text");
            comment.dt = Backend.now();
            marker.comments.add(comment);
            return ok();
        });
        // Only its author deletes a comment.
        Backend.on("markers/comments/delete_comment.php", f -> {
            int id = f.id("comment_id");
            boolean deleted = false;
            for (Marker marker : all.values()) {
                deleted |= marker.comments.removeIf(c -> c.id == id && c.userId.equals(f.get("user_id")));
            }
            return okIf(deleted);
        });
    }

    Marker add(int type, double lat, double lon, String userId) {
        Marker marker = new Marker();
        marker.id = nextId++;
        marker.type = type;
        marker.lat = lat;
        marker.lon = lon;
        marker.userId = userId;
        marker.dt = Backend.now();
        all.put(marker.id, marker);
        return marker;
    }

    /** A user's marker count and the confirmations and likes that those markers got. */
    int[] statsOf(String userId) {
        int[] stats = new int[3];
        for (Marker marker : all.values()) {
            if (!marker.userId.equals(userId)) continue;
            stats[0]++;
            stats[1] += marker.confirms;
            stats[2] += marker.likes;
        }
        return stats;
    }
}
