/*
 * Backend stand-in, group hashtags area (groups/hashtags/...): named points on the map that belong
 * to a group. The group's admin renames, moves and deletes them; a post that names one places a
 * marker of the post's kind at that point.
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.none;
import static backend.Backend.ok;
import static backend.Backend.row;

/**
 * Each Backend.on call ties a request path to a lambda over the all map, whose ids count up from
 * 100. Rename, move and delete go through adminsHashtag, which gives null, answered by none(), for
 * an unknown id or for a caller who is not the group's admin.
 */
final class Hashtags {
    static final class Hashtag {
        int id;
        int groupId;
        String name;
        double lat;
        double lon;
    }

    final Map<Integer, Hashtag> all = new HashMap<>();
    int nextId = 100;

    Hashtags() {
        // The group's hashtags, oldest first, with where each stands.
        Backend.on("groups/hashtags/load_hashtags.php", f -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            all.values().stream().filter(h -> h.groupId == f.id("group_id")).sorted((a, b) -> Integer.compare(a.id, b.id))
                    .forEach(h -> rows.add(row("hi", String.valueOf(h.id), "hn", h.name,
                            "hlat", String.valueOf(h.lat), "hlon", String.valueOf(h.lon))));
            return rows;
        });
        // The admin adds one, first standing where the admin is.
        Backend.on("groups/hashtags/create_hashtag.php", f -> {
            Groups.Group group = Backend.groups.all.get(f.id("group_id"));
            if (group == null || !group.adminId.equals(f.get("user_id"))) return none();
            Hashtag hashtag = new Hashtag();
            hashtag.id = nextId++;
            hashtag.groupId = group.id;
            hashtag.name = f.get("hashtag_name");
            hashtag.lat = f.number("hashtag_lat");
            hashtag.lon = f.number("hashtag_lon");
            all.put(hashtag.id, hashtag);
            return ok();
        });
        Backend.on("groups/hashtags/use_hashtag.php", f -> {
            Hashtag hashtag = all.get(f.id("hashtag_id"));
            if (hashtag == null) return none();
            Markers.Marker marker = Backend.markers.add(f.id("pos_type"), hashtag.lat, hashtag.lon, f.get("user_id"));
            marker.hashtagId = hashtag.id;
            marker.groupId = hashtag.groupId;
            marker.messageId = f.id("message_id");
            return ok();
        });
        Backend.on("groups/hashtags/change_hashtag_name.php", f -> {
            Hashtag hashtag = adminsHashtag(f);
            if (hashtag == null) return none();
            hashtag.name = f.get("hashtag_name");
            return ok();
        });
        Backend.on("groups/hashtags/delete_hashtag.php", f -> {
            Hashtag hashtag = adminsHashtag(f);
            if (hashtag == null) return none();
            all.remove(hashtag.id);
            return ok();
        });
        Backend.on("groups/hashtags/set_hashtag_coor.php", f -> {
            Hashtag hashtag = adminsHashtag(f);
            if (hashtag == null) return none();
            hashtag.lat = f.number("hashtag_lat");
            hashtag.lon = f.number("hashtag_lon");
            return ok();
        });
    }

    private Hashtag adminsHashtag(Backend.Form f) {
        Hashtag hashtag = all.get(f.id("hashtag_id"));
        Groups.Group group = hashtag == null ? null : Backend.groups.all.get(hashtag.groupId);
        return group != null && group.adminId.equals(f.get("user_id")) ? hashtag : null;
    }
}
