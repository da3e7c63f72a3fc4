/*
 * Backend stand-in, users area: profiles (users/profiles/...), avatars and ad clicks.
 * A user is keyed by the user_id that requests send and exists once it has made a request.
 */
package backend;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.none;
import static backend.Backend.ok;
import static backend.Backend.okIf;
import static backend.Backend.row;

final class Users {
    /** These send the viewed or reported user's id as user_id, not the caller's. */
    static final Set<String> TARGET_ID_PATHS = Set.of("users/profiles/load_other_profile.php", "users/profiles/user_report.php");
    /** Seen within this many seconds counts as online. */
    static final long ONLINE_SECONDS = 300;

    static final class User {
        String name = "";
        String email = "";
        String photoUrl = "";
        boolean avatar;
        int reports;
        int adClicks;
        long seen;
        double lat;
        double lon;
    }

    final Map<String, User> all = new HashMap<>();

    Users() {
        Backend.on("users/profiles/load_my_profile.php", f -> myProfile(f.get("user_id")));
        Backend.on("users/profiles/create_my_profile.php", f -> {
            User user = user(f.get("user_id"));
            user.name = f.get("user_name");
            user.email = f.get("user_email");
            user.photoUrl = f.get("");
            return ok();
        });
        Backend.on("users/profiles/change_my_name.php", f -> {
            user(f.get("user_id")).name = f.get("user_name");
            return myProfile(f.get("user_id"));
        });
        Backend.on("users/profiles/upload_small_image_profile.php", f -> saveAvatar(f, "small"));
        Backend.on("users/profiles/upload_large_image_profile.php", f -> saveAvatar(f, "large"));
        Backend.on("users/profiles/delete_image_profile.php", f -> {
            String id = f.get("user_id");
            user(id).avatar = false;
            Backend.deleteFiles(avatarPath("small", id), avatarPath("large", id));
            return ok();
        });
        Backend.on("users/profiles/load_other_profile.php", f -> {
            String id = f.get("user_id");
            User user = all.get(id);
            if (user == null) return none();
            int[] stats = Backend.markers.statsOf(id);
            return List.of(row("nm", user.name, "mc", String.valueOf(stats[0]), "pcmm", String.valueOf(stats[1]),
                    "plmm", String.valueOf(stats[2]), "mr", String.valueOf(stats[1] + stats[2]),
                    "usim", user.avatar ? "1" : "0", "uo", online(id)));
        });
        Backend.on("users/profiles/user_report.php", f -> {
            User user = all.get(f.get("user_id"));
            if (user != null) user.reports++;
            return okIf(user != null);
        });
        // Users online whose last position is within RADIUS_DEGREES of the caller's.
        Backend.on("users/users_count.php", f -> {
            User me = user(f.get("user_id"));
            me.lat = f.number("lat");
            me.lon = f.number("lon");
            int count = 0;
            for (Map.Entry<String, User> e : all.entrySet()) {
                User u = e.getValue();
                if (online(e.getKey()).equals("1") && Markers.near(u.lat, u.lon, me.lat, me.lon)) count++;
            }
            return List.of(row("uc", String.valueOf(count)));
        });
        Backend.on("users/ads_open.php", f -> {
            user(f.get("user_id")).adClicks++;
            return ok();
        });
    }

    /** The user, made on first sight; every call marks it as seen now. */
    User user(String id) {
        User user = all.computeIfAbsent(id, k -> new User());
        user.seen = Backend.now();
        return user;
    }

    String name(String id) {
        User user = all.get(id);
        return user == null ? "" : user.name;
    }

    String online(String id) {
        User user = all.get(id);
        return user != null && Backend.now() - user.seen < ONLINE_SECONDS ? "1" : "0";
    }

    /**
     * The profile screen reads the key "" for its name, counts, status and active flag alike and
     * throws unless that status is "0", so the key holds "0" (a name the screen never sets: it
     * refuses "0" as a nickname); "usim" says whether an avatar is stored, "lmun" (the name of the
     * last user who thanked for a marker) stays "" as no request here thanks anyone.
     */
    private List<Map<String, Object>> myProfile(String id) {
        User user = user(id);
        return List.of(row("", "0", "usim", user.avatar ? "1" : "0", "lmun", ""));
    }

    /** The upload names the user in its file name; the bytes are stored and served as .jpg. */
    private List<Map<String, Object>> saveAvatar(Backend.Form f, String size) {
        String id = f.fileId("image");
        if (id == null || id.length() < 3) return none();
        Backend.files.put(avatarPath(size, id), f.files.get("image"));
        user(id).avatar = true;
        return ok();
    }

    static String avatarPath(String size, String id) {
        return "images/users/avatars/" + size + "/" + id.substring(0, 3) + "/" + id + ".jpg";
    }
}
