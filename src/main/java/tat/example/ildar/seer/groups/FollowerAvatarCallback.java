package tat.example.ildar.seer.groups;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Обработчик результата загрузки изображения
 */
public final class FollowerAvatarCallback implements com.squareup.picasso.Callback {
    public final Group_Messages_List_Activity activity;
    public final ImageView imageView;
    public final long colorId;
    public final String name;

    public FollowerAvatarCallback(Group_Messages_List_Activity activity, ImageView imageView,
                                long colorId, String name) {
        this.activity = activity;
        this.imageView = imageView;
        this.colorId = colorId;
        this.name = name;
    }

    @Override
    public void onSuccess() {
        // Изображение загружено
    }

    /**
     * Picasso calls this on the main thread, so the fallback bitmap for this colour id and name
     * goes straight into the view. Success leaves the image as Picasso set it.
     */
    @Override
    public void onError(Exception e) {
        // При ошибке загрузки показываем запасное изображение
        Bitmap bitmap = activity.getFallbackBitmap(colorId, name);
        imageView.setImageBitmap(bitmap);
    }
}
