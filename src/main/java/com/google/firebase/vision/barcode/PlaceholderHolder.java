package com.google.firebase.vision.barcode;

/* package-private */ final class PlaceholderHolder {

}
