/*
 * Backend stand-in, groups area (groups/control/..., groups/load_group_info.php, report and
 * repost): groups, their admin and their avatars. Only the admin changes or deletes a group.
 * Also the groups list (most messages first, paged after the last row shown), the terms a user
 * accepts before creating one, following a group and its followers (paged).
 */
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
        /** Users the admin keeps off the wall; no request of the app adds one, only Backend.blacklist. */
        final java.util.Set<String> blacklist = new java.util.HashSet<>();
        /** Its admin first. */
        final Set<String> followers = new LinkedHashSet<>();
    }

    static final int PAGE = 20;
    final Map<Integer, Group> all = new HashMap<>();
    final Set<String> termsAccepted = new HashSet<>();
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
            group.followers.add(group.adminId);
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
        // The change screen reads every field from the key "", so it holds the group's name; the
        // wall reads the header from the others ("gvs" "0" would close it; no group is hidden here).
        Backend.on("groups/load_group_info.php", f -> {
            Group group = all.get(f.id("group_id"));
            return group == null ? none() : List.of(row("", group.title, "mynm", Backend.users.name(f.get("user_id")),
                    "gn", group.title, "gts", "0", "gvs", "1", "gd", group.snippet, "ows", group.openWall,
                    "sas", group.showAdmin, "aui", group.adminId, "an", Backend.users.name(group.adminId),
                    "uc", group.followers.size(), "mc", messageCount(group)));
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
        Backend.on("groups/load_groups.php", this::groupsPage);
        Backend.on("groups/control/accept_terms.php", f -> {
            boolean known = !f.get("user_id").isEmpty();
            if (known) termsAccepted.add(f.get("user_id"));
            return List.of(row("yes", known ? "1" : "0"));
        });
        Backend.on("groups/follow_group.php", f -> {
            Group group = all.get(f.id("group_id"));
            if (group == null) return none();
            if (f.get("follow").equals("1")) group.followers.add(f.get("user_id"));
            else group.followers.remove(f.get("user_id"));
            return ok();
        });
        Backend.on("groups/load_followers.php", this::followersPage);
    }

    /**
     * One page of groups, most messages first (then by id), starting after the row whose count
     * and id come as last_count and last_id. "rm" counts the groups after the page, "as" is "1"
     * once none are left; the list-state variant reads the key "", which holds the id.
     */
    private List<Map<String, Object>> groupsPage(Backend.Form f) {
        Comparator<Group> order = Comparator.comparingInt((Group g) -> -messageCount(g)).thenComparingInt(g -> g.id);
        List<Group> sorted = new ArrayList<>(all.values());
        sorted.sort(order);
        int from = 0;
        if (!f.get("last_id").isEmpty()) {
            int lastId = f.id("last_id");
            int lastCount = f.id("last_count");
            while (from < sorted.size() && (messageCount(sorted.get(from)) > lastCount
                    || messageCount(sorted.get(from)) == lastCount && sorted.get(from).id <= lastId)) from++;
        }
        List<Group> page = sorted.subList(from, Math.min(sorted.size(), from + PAGE));
        int remaining = sorted.size() - from - page.size();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Group g : page) {
            rows.add(row("rm", remaining, "gi", String.valueOf(g.id), "gn", g.title, "uc", g.followers.size(),
                    "mc", messageCount(g), "as", remaining == 0 ? "1" : "0", "", String.valueOf(g.id)));
        }
        return rows;
    }

    static int messageCount(Group group) {
        return (int) Backend.messages.all.values().stream().filter(m -> m.groupId == group.id).count();
    }

    /** Page "page" (from 1) of the followers: name, small avatar path or "", id, and the next page or 0. */
    private List<Map<String, Object>> followersPage(Backend.Form f) {
        Group group = all.get(f.id("group_id"));
        if (group == null) return none();
        List<String> ids = new ArrayList<>(group.followers);
        int page = Math.max(1, f.id("page"));
        int from = Math.min(ids.size(), (page - 1) * PAGE);
        int to = Math.min(ids.size(), from + PAGE);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : ids.subList(from, to)) {
            Users.User user = Backend.users.all.get(id);
            rows.add(row("name", Backend.users.name(id), "ava", user != null && user.avatar ? Users.avatarPath("small", id) : "",
                    "login", id, "np", to < ids.size() ? page + 1 : 0));
        }
        return rows;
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
