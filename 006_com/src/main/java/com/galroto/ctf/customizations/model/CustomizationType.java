package com.galroto.ctf.customizations.model;

/**
 * Represents types of sub customizations
 */
public enum CustomizationType {
   /**
    * BUNDLE is the type a BundleCustomization gives itself; its children hold the actual content.
    */
   JS, CSS, BUNDLE
}
