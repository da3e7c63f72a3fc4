package tat.example.ildar.seer.groups;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Обработчик результата загрузки изображения
 */
public final class ImageLoadCallback implements com.squareup.picasso.Callback {
    public final Group_Messages_List_Activity activity;
    public final String name;
    public final ImageView imageView;
    public final String idText;

    public ImageLoadCallback(Group_Messages_List_Activity activity, String name,
                             ImageView imageView, String idText) {
        this.activity = activity;
        this.name = name;
        this.imageView = imageView;
        this.idText = idText;
    }

    @Override
    public void onSuccess() {
        // Изображение загружено
    }

    /**
     * An empty name leaves the view as it is.
     */
    @Override
    public void onError(Exception e) {
        // При ошибке загрузки показываем запасное изображение
        if (!name.equals("")) {
            // idText must be a decimal long. Anything else throws NumberFormatException out
            // of this callback.
            long id = Long.parseLong(idText);
            Bitmap bitmap = activity.getFallbackBitmap(id, name);
            imageView.setImageBitmap(bitmap);
        }
    }
}
