package com.google.firebase.ml.vision.image;

/**
 * An immutable class used to represent a point on a two-dimensional plane.
 */
public class Point2 {
  private final double x;
  private final double y;

  /**
   * Neither equals nor hashCode is overridden, so two points with the same coordinates are equal
   * only if they are the same object.
   */
  public Point2(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }
}
