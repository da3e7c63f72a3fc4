/*
 * Backend stand-in, group posts area (groups/messages/..., groups/comments/...): posts on a group's
 * wall with their likes, reposts, media files and comments. A like counts once per user.
 */
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.none;
import static backend.Backend.ok;
import static backend.Backend.okIf;
import static backend.Backend.row;

final class GroupMessages {
    /** Comments come in pages of this many. */
    static final int PAGE = 30;
    /** Wall posts come in pages of this many. */
    static final int WALL_PAGE = 20;

    /** What posts and comments share. */
    static class Item {
        int id;
        String userId;
        String text;
        long dt;
        int reports;
        final Set<String> likes = new HashSet<>();
    }

    static final class Message extends Item {
        int groupId;
        int theme;
        int imageCount;
        String videoStatus;
        int reposts;
        /** Hidden by the group's admin: off the wall and the feed, still kept. */
        boolean hidden;
    }

    static final class Comment extends Item {
        int messageId;
    }

    final Map<Integer, Message> all = new HashMap<>();
    final Map<Integer, Comment> comments = new HashMap<>();
    int nextId = 100;

    GroupMessages() {
        // A post being written gets its id first; its pictures and video are uploaded under it.
        Backend.on("groups/messages/get_message_id.php", f -> List.of(row("", String.valueOf(nextId++))));
        Backend.on("groups/messages/upload_small_image_message.php", f -> upload(f, "image", 0, f.id("image_number") + ".jpg"));
        Backend.on("groups/messages/upload_large_image_message.php", f -> upload(f, "image", 1, f.id("image_number") + ".jpg"));
        Backend.on("groups/messages/upload_video_message.php", f -> upload(f, "video", 2, "1.mp4"));
        // The post will not come (discarded, refused or blacklisted): its uploads go.
        Backend.on("groups/messages/cancel_message.php", f -> {
            Message m = all.get(f.id("message_id"));
            if (m == null || m.userId.equals(f.get("user_id"))) {
                all.remove(f.id("message_id"));
                Backend.deleteFiles(mediaPrefixes(f.id("message_id")));
            }
            return ok();
        });
        // The composer sends the id it got beforehand. Posting needs an open wall or the admin;
        // "ubs" 1: the caller is on the group's blacklist and posts nothing.
        Backend.on("groups/messages/create_message.php", f -> {
            Groups.Group group = Backend.groups.all.get(f.id("group_id"));
            String userId = f.get("user_id");
            if (group != null && group.blacklist.contains(userId)) return List.of(row("result", "0", "ubs", 1));
            if (group == null || !(group.openWall.equals("1") || group.adminId.equals(userId))) {
                return List.of(row("result", "0", "ubs", 0));
            }
            Message message = new Message();
            message.id = f.id("message_id") >= 0 ? f.id("message_id") : nextId;
            nextId = Math.max(nextId, message.id + 1);
            message.groupId = group.id;
            message.userId = userId;
            message.text = f.get("text_message");
            message.theme = f.id("theme_message");
            message.imageCount = Math.max(f.id("image_count"), 0);
            message.videoStatus = f.get("video_status");
            message.dt = Backend.now();
            all.put(message.id, message);
            return List.of(row("result", "1", "ubs", 0));
        });
        Backend.on("groups/messages/load_one_message.php", f -> {
            Message m = all.get(f.id("message_id"));
            if (m == null) return none();
            Groups.Group group = Backend.groups.all.get(m.groupId);
            // Here "ic" counts the video (file 1) too, as the post screen lays it out.
            int media = m.imageCount + (m.videoStatus.contains("1") ? 1 : 0);
            return List.of(row("ms", m.text, "mt", m.theme, "ns", Backend.now(), "dt", m.dt, "uid", m.userId,
                    "nm", Backend.users.name(m.userId), "lc", m.likes.size(), "rc", m.reposts,
                    "is", media > 0 ? 1 : 0, "ic", media, "gi", String.valueOf(m.groupId),
                    "aui", group.adminId, "srv", Backend.base(), "ams", "0", "gn", group.title,
                    "uo", Backend.users.online(m.userId), "bs", "", "ubs", 0, "vs", m.videoStatus));
        });
        // The author or the group's admin deletes a post, with its comments and media; with
        // ms_status "1" (the admin's moderation, sent to the media host) the post is only hidden.
        Backend.on("groups/messages/delete_message.php", f -> {
            Message m = all.get(f.id("message_id"));
            String userId = f.get("user_id");
            if (m == null || !(m.userId.equals(userId) || Backend.groups.all.get(m.groupId).adminId.equals(userId))) {
                return none();
            }
            m.hidden = f.get("ms_status").equals("1");
            if (m.hidden) return ok();
            all.remove(m.id);
            comments.values().removeIf(c -> c.messageId == m.id);
            Backend.deleteFiles(mediaPrefixes(m.id));
            return ok();
        });
        // Clears the media uploaded for a post that is still being written.
        Backend.on("groups/messages/delete_content_message.php", f -> {
            Backend.deleteFiles(mediaPrefixes(f.id("message_id")));
            return ok();
        });
        // A group's wall, newest first; up_or_down "1" asks for the page before end_message_id,
        // and "rm" counts the posts left after this page.
        Backend.on("groups/messages/load_messages.php", f -> {
            List<Message> found = new ArrayList<>();
            for (Message m : all.values()) {
                if (m.groupId == f.id("group_id") && !m.hidden && (!f.get("up_or_down").equals("1") || m.id < f.id("end_message_id"))) {
                    found.add(m);
                }
            }
            found.sort((a, b) -> Integer.compare(b.id, a.id));
            List<Map<String, Object>> rows = new ArrayList<>();
            int shown = Math.min(found.size(), WALL_PAGE);
            for (Message m : found.subList(0, shown)) {
                Users.User author = Backend.users.all.get(m.userId);
                rows.add(row("rm", found.size() - shown, "ms", m.text, "mt", m.theme, "uid", m.userId,
                        "nm", Backend.users.name(m.userId), "ns", Backend.now(), "dt", m.dt, "mid", String.valueOf(m.id),
                        "lc", m.likes.size(), "cc", comments.values().stream().filter(c -> c.messageId == m.id).count(),
                        "rc", m.reposts, "is", m.imageCount > 0 ? 1 : 0, "ic", m.imageCount,
                        "as", author != null && author.avatar ? "1" : "0", "srv", Backend.base(),
                        "uo", Backend.users.online(m.userId), "bs", "", "fz", 0, "vs", m.videoStatus));
            }
            return rows;
        });
        Backend.on("groups/messages/like_message.php", f -> like(all.get(f.id("message_id")), f, true));
        Backend.on("groups/messages/unlike_message.php", f -> like(all.get(f.id("message_id")), f, false));
        Backend.on("groups/messages/repost_message.php", f -> {
            Message m = all.get(f.id("message_id"));
            if (m != null) m.reposts++;
            return okIf(m != null);
        });
        Backend.on("groups/messages/report_message.php", f -> report(all.get(f.id("message_id"))));
        // The feed: the newest posts of every group, one page. Groups keep no place, so the
        // caller's lat and lon choose nothing.
        Backend.on("groups/messages/load_feed.php", f -> {
            List<Message> found = new ArrayList<>(all.values());
            found.removeIf(m -> m.hidden);
            found.sort((a, b) -> Integer.compare(b.id, a.id));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Message m : found.subList(0, Math.min(found.size(), PAGE))) {
                Groups.Group group = Backend.groups.all.get(m.groupId);
                rows.add(row("mid", String.valueOf(m.id), "ms", m.text, "mt", m.theme, "uid", m.userId,
                        "nm", Backend.users.name(m.userId), "ns", Backend.now(), "dt", m.dt, "lc", m.likes.size(),
                        "rc", m.reposts, "ic", m.imageCount, "srv", Backend.base(), "bs", "", "vs", m.videoStatus,
                        "as", "0", "gi", String.valueOf(m.groupId), "gn", group.title));
            }
            return rows;
        });

        // Oldest first; up_or_down "1" asks for the page after end_comment_id, and "rm" counts
        // the comments left after this page.
        Backend.on("groups/comments/load_comments.php", f -> {
            List<Comment> found = new ArrayList<>();
            for (Comment c : comments.values()) {
                if (c.messageId == f.id("message_id")
                        && (!f.get("up_or_down").equals("1") || c.id > f.id("end_comment_id"))) {
                    found.add(c);
                }
            }
            found.sort((a, b) -> Integer.compare(a.id, b.id));
            List<Map<String, Object>> rows = new ArrayList<>();
            int shown = Math.min(found.size(), PAGE);
            for (Comment c : found.subList(0, shown)) {
                rows.add(row("rm", found.size() - shown, "ct", c.text, "uid", c.userId, "nm", Backend.users.name(c.userId),
                        "ns", Backend.now(), "dt", c.dt, "mid", String.valueOf(c.id), "lc", c.likes.size(),
                        "uo", Backend.users.online(c.userId)));
            }
            return rows;
        });
        Backend.on("groups/comments/like_comment.php", f -> like(comments.get(f.id("comment_id")), f, true));
        Backend.on("groups/comments/unlike_comment.php", f -> like(comments.get(f.id("comment_id")), f, false));
        Backend.on("groups/comments/report_comment.php", f -> report(comments.get(f.id("comment_id"))));
        Backend.on("groups/comments/create_comment.php", f -> {
            Message m = all.get(f.id("message_id"));
            if (m == null) return none();
            Comment c = new Comment();
            c.id = nextId++;
            c.messageId = m.id;
            c.userId = f.get("user_id");
            c.text = f.get("comment_text");
            c.dt = Backend.now();
            comments.put(c.id, c);
            return ok();
        });
        // The comment's author or the group's admin deletes a comment.
        Backend.on("groups/comments/delete_comment.php", f -> {
            Comment c = comments.get(f.id("comment_id"));
            String userId = f.get("user_id");
            if (c == null || !(c.userId.equals(userId)
                    || Backend.groups.all.get(all.get(c.messageId).groupId).adminId.equals(userId))) {
                return none();
            }
            comments.remove(c.id);
            return ok();
        });
    }

    private static List<Map<String, Object>> like(Item item, Backend.Form f, boolean like) {
        if (item == null) return none();
        if (like) item.likes.add(f.get("user_id"));
        else item.likes.remove(f.get("user_id"));
        return ok();
    }

    private static List<Map<String, Object>> report(Item item) {
        if (item != null) item.reports++;
        return okIf(item != null);
    }

    /** Stores one uploaded part under the post's media path; "0" when nothing came. */
    private static List<Map<String, Object>> upload(Backend.Form f, String part, int kind, String name) {
        byte[] content = f.files.get(part);
        if (content == null || f.id("message_id") < 0 || name.startsWith("-")) return List.of(row("result", "0"));
        Backend.files.put(mediaPrefixes(f.id("message_id"))[kind] + name, content);
        return ok();
    }

    /** Where a post's pictures ("<mid>_<n>.jpg") and video ("<mid>_1.mp4") are served. */
    static String[] mediaPrefixes(int id) {
        String mid = String.valueOf(id);
        String dir = mid.substring(0, Math.min(3, mid.length())) + "/" + mid + "_";
        return new String[]{"images/groups/messages/small/" + dir, "images/groups/messages/large/" + dir,
                "videos/groups/messages/" + dir};
    }
}
