/*
 * Describes an image source of one of four kinds: a drawable id, a name, a bitmap, or another
 * image with a tint. Each static factory sets only the fields of its own kind. Consumers ask
 * hasResId or getResId, or pass a callback to applyResIdIfExists. apply draws an id or a bitmap
 * into an ImageView.
 */
package de.cyrazo.homecontrol.v2.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.annimon.stream.function.Consumer;

public class ImageResource {

    /**
     * Fixed at construction; every accessor branches on it, and the fields of the other kinds stay
     * at their defaults.
     */
    private final ImageResourceType type;

    private int resId;
    private String name;
    private ImageResource image;
    private Color tint;
    private Bitmap _bitmap;

    public ImageResource(ImageResourceType type) {
        this.type = type;

    }

    public static ImageResource named(String name) {
        ImageResource imgRes = new ImageResource(ImageResourceType.named);
        imgRes.name = name;
        return imgRes;
    }

    public static ImageResource resource(int resId) {
        ImageResource imgRes = new ImageResource(ImageResourceType.resource);
        imgRes.resId = resId;
        return imgRes;
    }

    public static ImageResource bitmap(Bitmap bitmap) {
        ImageResource imgRes = new ImageResource(ImageResourceType.bitmap);
        imgRes._bitmap = bitmap;
        return imgRes;
    }

    public static ImageResource tinted(ImageResource image, Color tint) {
        ImageResource imgRes = new ImageResource(ImageResourceType.tinted);
        imgRes.tint = tint;
        imgRes.image = image;
        return imgRes;
    }

    public boolean hasResId(){
        return type == ImageResourceType.resource;
    }

    /**
     * Only the resource and bitmap kinds are drawn; named and tinted leave the view unchanged.
     * Returns this for chaining.
     */
    public ImageResource apply(ImageView imageView) {
        switch (type) {
            case resource:
                imageView.setImageResource(resId);
                break;
            case bitmap:
                imageView.setImageBitmap(_bitmap);
                break;
            default:
                break;
        }
        return this;
    }

    /**
     * Gives -1 for any kind other than resource.
     */
    public int getResId() {
           return type== ImageResourceType.resource ? resId : -1;
    }

    /**
     * The consumer runs only for the resource kind; for other kinds it is skipped and this is
     * returned.
     */
    public ImageResource applyResIdIfExists(Consumer<Integer> consumer) {
        if(type== ImageResourceType.resource){
            consumer.accept(resId);
        }
        return this;
    }

    public enum ImageResourceType {
        resource,
        named,
        bitmap,
        tinted;
    }

    /**
     * Looks the name up as a drawable in the app package. getIdentifier gives 0 for an unknown
     * name, so this returns null rather than an ImageResource.
     */
    public static ImageResource resource(String imageIcon, Context context) {
        int resid = context.getResources().getIdentifier(imageIcon, "drawable", context.getPackageName());
        return resid > 0 ? resource(resid):null;
    }
}
