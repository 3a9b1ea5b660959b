/*
 * Represents a bundle customization that has no content of its own and instead groups child
 * customizations in a map. Each child is found by joining the bundle's resource name with a child
 * resource name.
 */
package com.galroto.ctf.customizations.model;

import java.util.Map;

public class BundleCustomization extends CustomizationContent {

    private Map<String, CustomizationContent> children;


    public BundleCustomization(final String customizationName,
            final String fileName, final String resourceName,
            final Map<String, CustomizationContent> children) {
        // The type is fixed to BUNDLE and the inherited content is null, so the inherited
        // getContent() returns null. Child bytes are reached only through getContent(String).
        super(customizationName, fileName, resourceName,
                CustomizationType.BUNDLE, null);
        this.children = children;
    }

    public byte[] getContent(final String resourceName) {
        // The argument is appended directly to the bundle resource name, e.g. resource "theme/"
        // and "main.css" look up "theme/main.css". The children map must be set, and an unknown
        // key gives null.
        CustomizationContent customization = children.get(getResourceName()
                + resourceName);
        return customization != null ? customization.getContent() : null;
    }

    @Override
    public String toString() {
        StringBuffer buff = new StringBuffer();
        // Without children, the base description is used instead.
        if (children == null) {
            buff.append(super.toString());
        } else {
            buff.append("\n");
            for (Map.Entry<String, CustomizationContent> entry : children
                    .entrySet()) {
                buff.append(entry.getKey());
                buff.append(":");
                buff.append(entry.toString());
            }
        }
        return buff.toString();
    }
}
