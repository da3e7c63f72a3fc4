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
        int denials;
        /** The zone radius in metres (accidents, weight controls) and the typed message (text markers, DPS zones) of create_marker.php. */
        int radius;
        String text;
        final java.util.Set<String> voters = new java.util.HashSet<>();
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

    /** The area around a position that the marker list and the users count cover (about 50 km). */
    static final double RADIUS_DEGREES = 0.45;

    Markers() {
        Backend.on("markers/create_marker.php", f -> {
            Marker marker = add(f.id("pos_type"), f.number("pos_lat"), f.number("pos_lon"), f.get("user_id"));
            marker.radius = Math.max(0, f.id("pos_radius"));
            marker.text = f.get("pos_text");
            return List.of(Backend.row("result", "1", "pos_id", String.valueOf(marker.id)));
        });
        // The markers around lat/lon; each filter_* field names a type code to leave out (0: none).
        Backend.on("markers/load_markers.php", f -> {
            Backend.users.user(f.get("user_id"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Marker m : all.values()) {
                if (!near(m.lat, m.lon, f.number("lat"), f.number("lon")) || hidden(m.type, f)) continue;
                rows.add(Backend.row("tp", m.type, "lt", m.lat, "ln", m.lon, "id", m.id, "sd", m.speed, "az", 0,
                        "nm", m.comments.size(), "ps", m.confirms, "pp", m.likes, "hs", m.hashtagId != 0 ? 1 : 0,
                        "mn", (Backend.now() - m.dt) / 60));
            }
            return rows;
        });
        // "Still there" and "gone" from the marker sheet: counted once per user; a marker that most deny is taken off.
        Backend.on("markers/confirm_marker.php", f -> {
            Marker marker = all.get(f.id("pos_id"));
            if (marker == null || !marker.voters.add(f.get("user_id"))) return none();
            marker.confirms++;
            marker.dt = Backend.now();
            return ok();
        });
        Backend.on("markers/deny_marker.php", f -> {
            Marker marker = all.get(f.id("pos_id"));
            if (marker == null || !marker.voters.add(f.get("user_id"))) return none();
            if (++marker.denials > marker.confirms) all.remove(marker.id);
            return ok();
        });
        // The details that the marker sheet shows.
        Backend.on("markers/load_marker.php", f -> {
            Marker m = all.get(f.id("pos_id"));
            if (m == null) return none();
            Hashtags.Hashtag hashtag = Backend.hashtags.all.get(m.hashtagId);
            Groups.Group group = Backend.groups.all.get(m.groupId);
            return List.of(Backend.row("cr", m.confirms, "rc", m.reposts, "us_id", m.userId, "us_nm", Backend.users.name(m.userId),
                    "hs", m.hashtagId != 0 ? "1" : "0", "hi", String.valueOf(m.hashtagId), "hn", hashtag != null ? hashtag.name : "",
                    "gi", String.valueOf(m.groupId), "gn", group != null ? group.title : "", "mi", String.valueOf(m.messageId)));
        });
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

    static boolean near(double lat, double lon, double lat2, double lon2) {
        return Math.abs(lat - lat2) <= RADIUS_DEGREES && Math.abs(lon - lon2) <= RADIUS_DEGREES;
    }

    /** Code 19 stands for the stationary cameras (types below 30 but 9), 41 for both motorcycle codes, 40 for patrols and zones. */
    static boolean hidden(int type, Backend.Form f) {
        for (String name : new String[]{"filter_stac", "filter_post", "filter_camera", "filter_dps", "filter_motobat"}) {
            int code = f.id(name);
            if (code == type || code == 19 && type < 30 && type != 9 || code == 41 && type == 42 || code == 40 && type == 45) return true;
        }
        return false;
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
