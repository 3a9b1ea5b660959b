package com.galroto.ctf.customizations.model;

/**
 * A class to handle all things customizations.
 */
public class CustomizationContent {

    /**
     * Entry names are matched by exact string, so changing a value changes which entries are
     * recognized.
     */
    public static final String NAME_ENTRY = "CTF-Customization-Name";

    public static final String ENABLED_ENTRY = "CTF-Customizations-Enabled";

    public static final String PRIORITY_ENTRY = "CTF-Customizations-Priority";

    public static final String JS_ENTRY = "CTF-JS-Customization";

    public static final String CSS_ENTRY = "CTF-CSS-Customization";

    public static final String BUNDLE_ENTRY = "CTF-Bundle-Customization";

    private String customizationName;

    private String fileName;

    private String resourceName;

    private CustomizationType type;

    /**
     * enabled and priority are not set by the constructor; they stay false and 0 until their
     * setters are called.
     */
    private boolean enabled;

    private int priority;

    /**
     * The constructor stores the array and getContent returns it as is, with no copy, so a
     * caller's later changes to the array show through.
     */
    private byte[] content;

    public CustomizationContent(final String customizationName,
            final String fileName, final String resourceName,
            final CustomizationType type, final byte[] content) {
        this.customizationName = customizationName;
        this.fileName = fileName;
        this.resourceName = resourceName;
        this.type = type;
        this.content = content;
    }

    /**
     *
     * @return name of the customization
     */
    public String getCustomizationName() {
        return customizationName;
    }

    /**
     *
     * @param customizationName name of the customization
     */
    public void setCustomizationName(final String customizationName) {
        this.customizationName = customizationName;
    }

    /**
     *
     * @return the file name for which this represents
     */
    public String getFileName() {
        return fileName;
    }

    /**
     *
     * @param fileName for which the customization is created
     */
    public void setFileName(final String fileName) {
        this.fileName = fileName;
    }

    /**
     *
     * @return resource id for which this customization represents
     */
    public String getResourceName() {
        return resourceName;
    }

    /**
     *
     * @param resourceName resource id for which this customization represents
     */
    public void setResourceName(final String resourceName) {
        this.resourceName = resourceName;
    }

    /**
     *
     * @return Type of the customization {@link CustomizationType}
     */
    public CustomizationType getType() {
        return type;
    }

    /**
     *
     * @param type Type of the customization
     */
    public void setType(final CustomizationType type) {
        this.type = type;
    }

    /**
     *
     * @return true if the customization is enabled
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     *
     * @param enabled whether the customization is enabled
     */
    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    /**
     *
     * @return the priority of the customization
     */
    public int getPriority() {
        return priority;
    }

    /**
     *
     * @param priority setting the priority
     */
    public void setPriority(final int priority) {
        this.priority = priority;
    }

    /**
     *
     * @return the content
     */
    public byte[] getContent() {
        return content;
    }

    /**
     * Only customizationName and resourceName feed the hash, matching equals; fileName, type,
     * enabled, priority and content never affect identity. Both fields have setters, so changing
     * them while the object sits in a hash set or map key breaks lookups.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((customizationName == null) ? 0
                : customizationName.hashCode());
        result = prime * result
                + ((resourceName == null) ? 0 : resourceName.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class comparison keeps equals symmetric: a BundleCustomization never equals a
        // plain CustomizationContent with the same names.
        if (getClass() != obj.getClass()) {
            return false;
        }
        CustomizationContent other = (CustomizationContent) obj;
        if (customizationName == null) {
            if (other.customizationName != null) {
                return false;
            }
        } else if (!customizationName.equals(other.customizationName)) {
            return false;
        }
        if (resourceName == null) {
            if (other.resourceName != null) {
                return false;
            }
        } else if (!resourceName.equals(other.resourceName)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "Customization [customizationName=" + customizationName +
                ", fileName=" + fileName + ", resourceName=" + resourceName +
                ", type=" + type + "]";
    }

    /**
     * Decodes with the platform default charset, so non-ASCII content can read differently on
     * machines with different defaults. Returns null when there is no content, as for a bundle.
     */
    public String getStringContent() {
        if (getContent() == null) {
            return null;
        }
        return new String(getContent());
    }

}
