/*
 * Backend stand-in, other requests: short share links (other/gen_short_url.php) and support
 * requests (users/support/create_support_request.php), both kept as they were sent; a user's
 * support requests with their answers (users/support/load_support_requests.php), and support's
 * answer to one request (users/support/answer_support_request.php: request_id, answer).
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.none;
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
            Map<String, String> request = new HashMap<>(f.fields);
            request.put("answer", "");
            request.put("dt", String.valueOf(Backend.now()));
            supportRequests.add(request);
            return ok();
        });
        Backend.on("users/support/load_support_requests.php", f -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = 0; i < supportRequests.size(); i++) {
                Map<String, String> r = supportRequests.get(i);
                if (f.get("user_id").equals(r.get("user_id"))) {
                    rows.add(row("request_id", i, "string_text", r.get("string_text"), "answer", r.get("answer"), "dt", r.get("dt")));
                }
            }
            return rows;
        });
        Backend.on("users/support/answer_support_request.php", f -> {
            int id = f.id("request_id");
            if (id < 0 || id >= supportRequests.size()) return none();
            supportRequests.get(id).put("answer", f.get("answer"));
            return ok();
        });
    }
}
