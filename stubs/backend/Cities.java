/*
 * Backend stand-in, city chats area (cities/messages/..., cities/comments/...): messages posted at
 * a place, and their comments. Only its author deletes a message or a comment. The cities whose
 * chats they are form a fixed table, listed nearest first or by a part of their name.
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
        final java.util.Set<String> likes = new java.util.HashSet<>();
        int reports;
    }

    static final class City {
        final int id;
        final String name;
        final double lat;
        final double lon;

        City(int id, String name, double lat, double lon) {
            this.id = id;
            this.name = name;
            this.lat = lat;
            this.lon = lon;
        }
    }

    static final int CITIES_PAGE = 20;
    static final int MESSAGES_PAGE = 30;
    final List<City> cities = new ArrayList<>();
    final Map<Integer, Message> all = new HashMap<>();
    int nextId = 100;

    Cities() {
        String[] table = {"Казань", "55.7961", "49.1064", "Москва", "55.7558", "37.6173",
                "Санкт-Петербург", "59.9386", "30.3141", "Набережные Челны", "55.7436", "52.3958",
                "Альметьевск", "54.9014", "52.2973", "Нижнекамск", "55.6366", "51.8245",
                "Зеленодольск", "55.8466", "48.5010", "Елабуга", "55.7567", "52.0543",
                "Ульяновск", "54.3142", "48.4031", "Самара", "53.1959", "50.1002",
                "Нижний Новгород", "56.3269", "44.0059", "Уфа", "54.7388", "55.9721",
                "Чебоксары", "56.1322", "47.2519", "Йошкар-Ола", "56.6344", "47.8999",
                "Екатеринбург", "56.8389", "60.6057", "Новосибирск", "55.0084", "82.9357"};
        for (int i = 0; i < table.length; i += 3) {
            cities.add(new City(cities.size() + 1, table[i], Double.parseDouble(table[i + 1]), Double.parseDouble(table[i + 2])));
        }
        // Nearest to lat/lon first, or only those whose name holds search_text; a page of
        // CITIES_PAGE after the "last" one given. "dn" is a city's place in that order.
        Backend.on("cities/load_cities.php", f -> {
            double lat = f.number("lat");
            double lon = f.number("lon");
            String text = f.get("search_text").trim().toLowerCase();
            List<City> found = new ArrayList<>();
            for (City city : cities) {
                if (city.name.toLowerCase().contains(text)) found.add(city);
            }
            found.sort((a, b) -> Double.compare(distance(a, lat, lon), distance(b, lat, lon)));
            int from = Math.max(0, f.id("last"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = from; i < Math.min(found.size(), from + CITIES_PAGE); i++) {
                City city = found.get(i);
                rows.add(row("gid", String.valueOf(city.id), "lt", String.valueOf(city.lat), "ln", String.valueOf(city.lon),
                        "nn", city.name, "dn", String.valueOf(i + 1)));
            }
            return rows;
        });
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
        // The chat (vip_status) within "radius" km of lat/lon.
        // load_mode 0: the newest page, oldest first; 1: those after first_message_id, oldest
        // first; 2: those before last_message_id, newest first. "rm" counts the older ones left
        // (for load_mode 1, those before last_message_id, the oldest the chat holds).
        Backend.on("cities/messages/load_messages.php", f -> {
            List<Message> chat = new ArrayList<>();
            for (Message m : all.values()) {
                if (m.vipStatus.equals(f.get("vip_status"))
                        && km(m.lat, m.lon, f.number("lat"), f.number("lon")) <= Math.max(1, f.id("radius"))) chat.add(m);
            }
            chat.sort((a, b) -> Integer.compare(a.id, b.id));
            int mode = f.id("load_mode");
            List<Message> page = new ArrayList<>();
            for (Message m : chat) {
                if (mode == 1 ? m.id > f.id("first_message_id") : mode != 2 || m.id < f.id("last_message_id")) page.add(m);
            }
            int left = mode != 1 ? 0 : (int) chat.stream().filter(m -> m.id < f.id("last_message_id")).count();
            if (mode != 1 && page.size() > MESSAGES_PAGE) {
                left = page.size() - MESSAGES_PAGE;
                page = new ArrayList<>(page.subList(left, page.size()));
            }
            if (mode == 2) java.util.Collections.reverse(page);
            String myName = Backend.users.name(f.get("user_id"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Message m : page) {
                rows.add(messageRow(m, left, myName));
            }
            return rows;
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
        // One message (MessageLoadCallback), or [] when it is gone.
        Backend.on("cities/messages/load_message.php", f -> {
            Message m = all.get(f.id("message_id"));
            if (m == null) return none();
            return List.of(messageRow(m, 0, Backend.users.name(f.get("user_id"))));
        });
        // The photo of a message, "big" or "small", named "<mes_id>.jpg"; only its author sends it.
        Backend.on("cities/messages/upload_image.php", f -> {
            Message m = all.get(f.id("mes_id"));
            if (m == null || !m.userId.equals(f.get("user_id")) || f.files.get("image") == null) return none();
            Backend.files.put("images/cities/messages/" + (f.get("size").equals("small") ? "small/" : "") + m.id + ".jpg", f.files.get("image"));
            return ok();
        });
        // A message's comments, oldest first.
        Backend.on("cities/comments/load_comments.php", f -> {
            Message m = all.get(f.id("message_id"));
            if (m == null) return none();
            String myName = Backend.users.name(f.get("user_id"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Comment c : m.comments) {
                rows.add(row("rm", 0, "mynm", myName, "ns", Backend.now(), "dt", c.dt, "nm", Backend.users.name(c.userId),
                        "ct", c.text, "mid", String.valueOf(c.id), "uid", c.userId, "lc", c.likes.size(), "uo", Backend.users.online(c.userId)));
            }
            return rows;
        });
        // like 1 likes a comment, 0 takes the like back; one like per user.
        Backend.on("cities/comments/like_comment.php", f -> {
            Comment c = comment(f.id("comment_id"));
            if (c == null) return none();
            if (f.get("like").equals("1")) c.likes.add(f.get("user_id"));
            else c.likes.remove(f.get("user_id"));
            return ok();
        });
        Backend.on("cities/comments/report_comment.php", f -> {
            Comment c = comment(f.id("comment_id"));
            if (c != null) c.reports++;
            return okIf(c != null);
        });
    }

    Comment comment(int id) {
        for (Message m : all.values()) {
            for (Comment c : m.comments) if (c.id == id) return c;
        }
        return null;
    }

    static Map<String, Object> messageRow(Message m, int left, String myName) {
        return row("rm", left, "mynm", myName, "ms", m.text, "uid", m.userId, "nm", Backend.users.name(m.userId),
                "ns", Backend.now(), "dt", m.dt, "mid", String.valueOf(m.id), "lc", 0, "cc", m.comments.size(), "rc", 0,
                "is", Backend.files.containsKey("images/cities/messages/" + m.id + ".jpg") ? 1 : 0,
                "srv", Backend.base(), "uo", Backend.users.online(m.userId));
    }

    /** Kilometres between two positions, flat-earth, which is close enough within a city. */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = (lat1 - lat2) * 111.2;
        double dLon = (lon1 - lon2) * 111.2 * Math.cos(Math.toRadians(lat2));
        return Math.sqrt(dLat * dLat + dLon * dLon);
    }

    static double distance(City city, double lat, double lon) {
        double dLat = city.lat - lat;
        double dLon = (city.lon - lon) * Math.cos(Math.toRadians(lat));
        return dLat * dLat + dLon * dLon;
    }
}
