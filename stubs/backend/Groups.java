/*
 * Backend stand-in, groups area (groups/control/..., groups/load_group_info.php, report and
 * repost): groups, their admin and their avatars. Only the admin changes or deletes a group.
 */
package backend;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.none;
import static backend.Backend.ok;
import static backend.Backend.okIf;
import static backend.Backend.row;

final class Groups {
    static final class Group {
        int id;
        String adminId;
        String title;
        String snippet;
        String country;
        String city;
        String openWall;
        String showAdmin;
        String adminLang;
        String adminEmail = "";
        String adminAccId = "";
        int reports;
        int reposts;
        long dt;
    }

    final Map<Integer, Group> all = new HashMap<>();
    int nextId = 100;

    Groups() {
        // The new group's id goes back under the key "", which is what the creating screen reads.
        Backend.on("groups/control/create_group.php", f -> {
            Group group = new Group();
            group.id = nextId++;
            group.adminId = f.get("user_id");
            group.title = f.get("text_title");
            group.snippet = f.get("text_snippet");
            group.country = f.get("text_country");
            group.city = f.get("text_city");
            group.openWall = f.get("open_wall");
            group.showAdmin = f.get("show_admin");
            group.adminLang = f.get("admin_lang");
            group.dt = Backend.now();
            all.put(group.id, group);
            return List.of(row("", String.valueOf(group.id)));
        });
        Backend.on("groups/control/change_group.php", f -> {
            Group group = adminsGroup(f);
            if (group == null) return none();
            group.title = f.get("text_title");
            group.snippet = f.get("text_snippet");
            group.showAdmin = f.get("show_admin");
            group.adminEmail = f.get("admin_email");
            group.adminAccId = f.get("admin_accid");
            return ok();
        });
        Backend.on("groups/control/delete_group.php", f -> {
            Group group = adminsGroup(f);
            if (group == null) return none();
            all.remove(group.id);
            Backend.messages.all.values().removeIf(m -> m.groupId == group.id);
            Backend.hashtags.all.values().removeIf(h -> h.groupId == group.id);
            Backend.deleteFiles(avatarPath("small", group.id), avatarPath("large", group.id));
            return ok();
        });
        Backend.on("groups/control/upload_small_group_image.php", f -> saveAvatar(f, "small"));
        Backend.on("groups/control/upload_large_group_image.php", f -> saveAvatar(f, "large"));
        // The change screen reads every field from the key "", so it holds the group's name.
        Backend.on("groups/load_group_info.php", f -> {
            Group group = all.get(f.id("group_id"));
            return group == null ? none() : List.of(row("", group.title));
        });
        Backend.on("groups/report_group.php", f -> {
            Group group = all.get(f.id("group_id"));
            if (group != null) group.reports++;
            return okIf(group != null);
        });
        Backend.on("groups/repost_group.php", f -> {
            Group group = all.get(f.id("group_id"));
            if (group != null) group.reposts++;
            return okIf(group != null);
        });
    }

    private Group adminsGroup(Backend.Form f) {
        Group group = all.get(f.id("group_id"));
        return group != null && group.adminId.equals(f.get("user_id")) ? group : null;
    }

    /** The upload names the group in its file name; the bytes are stored and served as .jpg. */
    private List<Map<String, Object>> saveAvatar(Backend.Form f, String size) {
        String id = f.fileId("image");
        Group group = id == null ? null : all.get(parse(id));
        if (group == null) return none();
        Backend.files.put(avatarPath(size, group.id), f.files.get("image"));
        return ok();
    }

    static int parse(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static String avatarPath(String size, int id) {
        return "images/groups/avatars/" + size + "/" + id + ".jpg";
    }
}
