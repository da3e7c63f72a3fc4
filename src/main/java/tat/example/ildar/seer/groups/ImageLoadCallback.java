package tat.example.ildar.seer.groups;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Обработчик результата загрузки изображения
 */
public final class ImageLoadCallback implements com.squareup.picasso.Callback {
    public final Group_Messages_List_Activity activity;
    public final String imageKey;
    public final ImageView imageView;
    public final String groupIdText;

    public ImageLoadCallback(Group_Messages_List_Activity activity, String imageKey,
                             ImageView imageView, String groupIdText) {
        this.activity = activity;
        this.imageKey = imageKey;
        this.imageView = imageView;
        this.groupIdText = groupIdText;
    }

    @Override
    public void onSuccess() {
        // Изображение загружено
    }

    /**
     * An empty imageKey leaves the view as it is.
     */
    @Override
    public void onError(Exception e) {
        // При ошибке загрузки показываем запасное изображение
        if (!imageKey.equals("")) {
            // groupIdText must be a decimal long. Anything else throws NumberFormatException out
            // of this callback.
            long id = Long.parseLong(groupIdText);
            Bitmap bitmap = activity.getFallbackBitmap(id, imageKey);
            imageView.setImageBitmap(bitmap);
        }
    }
}
