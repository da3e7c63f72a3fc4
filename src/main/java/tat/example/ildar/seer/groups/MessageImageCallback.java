package tat.example.ildar.seer.groups;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Обработчик результата загрузки изображения
 */
public final class MessageImageCallback implements com.squareup.picasso.Callback {
    public final Group_Messages_List_Activity activity;
    public final ImageView imageView;
    public final long groupId;
    public final String cacheKey;

    public MessageImageCallback(Group_Messages_List_Activity activity, ImageView imageView,
                                long groupId, String cacheKey) {
        this.activity = activity;
        this.imageView = imageView;
        this.groupId = groupId;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onSuccess() {
        // Изображение загружено
    }

    /**
     * Picasso calls this on the main thread, so the fallback bitmap for this group and cache key
     * goes straight into the view. Success leaves the image as Picasso set it.
     */
    @Override
    public void onError(Exception e) {
        // При ошибке загрузки показываем запасное изображение
        Bitmap bitmap = activity.getFallbackBitmap(groupId, cacheKey);
        imageView.setImageBitmap(bitmap);
    }
}
