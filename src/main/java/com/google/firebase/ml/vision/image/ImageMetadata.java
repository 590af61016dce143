package com.google.firebase.ml.vision.image;

import com.google.android.gms.common.internal.Preconditions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Metadata of the input image.
 */
public class ImageMetadata {
  /** Specifies the format of input byte buffer. */
  @Retention(RetentionPolicy.SOURCE)
  public @interface ImageFormat {}

  /** Specifies the relative rotation of the image from its reading orientation. */
  @Retention(RetentionPolicy.SOURCE)
  public @interface Rotation {}

  private final int width;
  private final int height;
  private final int rotation;
  private final int format;

  /**
   * Copy constructor.
   */
  public ImageMetadata(ImageMetadata other) {
    // Copies all four fields from other; a null other throws NullPointerException.
    this.width = other.getWidth();
    this.height = other.getHeight();
    this.format = other.getFormat();
    this.rotation = other.getRotation();
  }

  /**
   * Returns the format of the image.
   *
   * @see ImageFormat
   */
  public int getFormat() {
    return format;
  }

  /**
   * Returns the height of the image.
   */
  public int getHeight() {
    return height;
  }

  /**
   * Returns the rotation of the image relative to the device's reading orientation.
   *
   * @see Rotation
   */
  public int getRotation() {
    return rotation;
  }

  /**
   * Returns the width of the image.
   */
  public int getWidth() {
    return width;
  }

  private ImageMetadata(
      int width,
      int height,
      @Rotation int rotation,
      @ImageFormat int format) {
    this.width = width;
    this.height = height;
    this.rotation = rotation;
    this.format = format;
  }

  /** Builder class for {@link ImageMetadata}. */
  public static class Builder {

    /**
     * Unset fields stay 0; build() does no validation, so width, height and format can be 0 if
     * their setters are skipped, while rotation 0 is ROTATION_0.
     */
    private int width;
    private int height;
    private int rotation;
    private int format;

    /**
     * Set the image format.
     *
     * @param imageFormat one of {@link ImageMetadata#FORMAT_YV12} or {@link ImageMetadata#FORMAT_NV21}
     */
    public Builder setFormat(int imageFormat) {
      // Only the two listed format constants pass; any other int throws IllegalArgumentException.
      Preconditions.checkArgument(imageFormat == FORMAT_YV12 || imageFormat == FORMAT_NV21);
      format = imageFormat;
      return this;
    }

    /**
     * Set the image height in pixels.
     *
     * @param imageHeight image height
     */
    public Builder setHeight(int imageHeight) {
      // Zero and negative heights are rejected; there is no upper bound.
      Preconditions.checkArgument(imageHeight > 0, "Image buffer height should be positive.");
      height = imageHeight;
      return this;
    }

    /**
     * Set the image rotation number.
     *
     * @param imageRotation one of {@link ImageMetadata#ROTATION_0} (default), {@link
     *     ImageMetadata#ROTATION_90}, {@link ImageMetadata#ROTATION_180}, or {@link
     *     ImageMetadata#ROTATION_270}.
     */
    public Builder setRotation(int imageRotation) {
      // Rotation is an index from 0 to 3 counting quarter turns, not degrees, so passing 90 is
      // rejected.
      Preconditions.checkArgument(
          imageRotation == ROTATION_0
              || imageRotation == ROTATION_90
              || imageRotation == ROTATION_180
              || imageRotation == ROTATION_270);
      rotation = imageRotation;
      return this;
    }

    /**
     * Set the image width in pixels.
     *
     * @param imageWidth image width
     */
    public Builder setWidth(int imageWidth) {
      // Zero and negative widths are rejected; there is no upper bound.
      Preconditions.checkArgument(imageWidth > 0, "Image buffer width should be positive.");
      width = imageWidth;
      return this;
    }

    /** Builds a new instance of {@link ImageMetadata}. */
    public ImageMetadata build() {
      // Passes the fields straight through, so the same builder can produce several instances with
      // identical values.
      return new ImageMetadata(width, height, rotation, format);
    }
  }

  /**
   * Format type indicating the image is using {@code YV12} format defined in {@link
   * android.graphics.ImageFormat#YV12}.
   */
  public static final int FORMAT_YV12 = 0x32315659;

  /**
   * Format type indicating the image is using {@code NV21} format defined in {@link
   * android.graphics.ImageFormat#NV21}.
   */
  public static final int FORMAT_NV21 = 0x11;

  /** No rotation needed */
  public static final int ROTATION_0 = 0;

  /** Rotation a number of 90 degree clockwise. */
  public static final int ROTATION_90 = 1;

  /** Rotation a number of 180 degree clockwise. */
  public static final int ROTATION_180 = 2;

  /** Rotation a number of 270 degree clockwise. */
  public static final int ROTATION_270 = 3;
}
