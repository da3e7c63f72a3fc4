/*
 * Backend stand-in, other requests: short share links (other/gen_short_url.php) and support
 * requests (users/support/create_support_request.php), both kept as they were sent.
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.ok;
import static backend.Backend.row;

final class Other {
    /** Each link's fields; its code is its index in base 36. */
    final List<Map<String, String>> links = new ArrayList<>();
    final List<Map<String, String>> supportRequests = new ArrayList<>();
    static final int MAX_AD_CLICKS = 10;
    static final int VERSION = 1;

    Other() {
        Backend.on("other/gen_short_url.php", f -> {
            links.add(Map.copyOf(f.fields));
            return List.of(row("short_url", Backend.base() + "s/" + Integer.toString(links.size() - 1, 36)));
        });
        // p: 1 once the user opened more than MAX_AD_CLICKS ads, else 0; v: 1 when the app's version is older than VERSION.
        Backend.on("other/server_status.php", f -> {
            Users.User user = Backend.users.user(f.get("user_id"));
            return List.of(row("p", user.adClicks > MAX_AD_CLICKS ? 1 : 0, "v", f.id("version") < VERSION ? 1 : 0,
                    "nm", "", "ns", Backend.now()));
        });
        Backend.on("users/support/create_support_request.php", f -> {
            supportRequests.add(Map.copyOf(f.fields));
            return ok();
        });
    }
}
