/*
 * Holder of a camera's settings and identity as eight public strings, filled field by field or all
 * at once through the constructor.
 */
package de.cyrazo.mprm.core.fi.common;

public class CameraData
{

   public String config;
   public String name;
   public String previewMimeType;
   public String previewPicture;
   public String rotation;
   public String type;
   public String uid;
   public String uuid;

   public CameraData()
   {
   };

   /**
    * Arguments follow the field order, and since all eight are Strings, swapping two still
    * compiles, so check call sites when changing the order.
    */
   public CameraData(final String config, final String name, final String previewMimeType,
         final String previewPicture, final String rotation, final String type, final String uid, final String uuid)
   {
      this.config = config;
      this.name = name;
      this.previewMimeType = previewMimeType;
      this.previewPicture = previewPicture;
      this.rotation = rotation;
      this.type = type;
      this.uid = uid;
      this.uuid = uuid;
   }
}
