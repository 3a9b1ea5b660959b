/*
 * Reads named settings with a fallback default and can seed missing ones. The two-argument form
 * delegates with addIfMissing false, and the integer form reads through the string form and then
 * parses the result.
 */
package com.galroto.teamforge.repository;

import com.galroto.teamforge.dal.RegistrySetting;

import org.springframework.data.repository.PagingAndSortingRepository;

public interface RegistrySettingRepository extends PagingAndSortingRepository<RegistrySetting, Long> {

    RegistrySetting findByName(String name);

    /**
     * The setting's value, or the default when there is no such setting.
     */
    default String GetStringSettingByName(String name, String defaultValue) {
        return GetStringSettingByName(name, defaultValue, false);
    }

    /**
     * The setting's value, or the default when there is no such setting. With addIfMissing a
     * missing setting is stored with the default value, so it can be changed later.
     */
    default String GetStringSettingByName(String name, String defaultValue, boolean addIfMissing) {
        RegistrySetting setting = findByName(name);
        if (setting != null) {
            // A stored row wins even when its value is null; the default is then not used.
            return setting.getValue();
        }
        if (addIfMissing) {
            setting = new RegistrySetting();
            setting.setName(name);
            setting.setValue(defaultValue);
            save(setting);
        }
        return defaultValue;
    }

    /**
     * Like GetStringSettingByName, read as a whole number; a value that is not one gives the
     * default.
     */
    default long GetIntegerSettingByName(String name, long defaultValue, boolean addIfMissing) {
        // The default is passed on as text, so with addIfMissing it is stored in the same text
        // form the parse expects.
        String value = GetStringSettingByName(name, Long.toString(defaultValue), addIfMissing);
        try {
            // Example: a stored " 42 " parses to 42 after trim. "abc", an empty value or a null
            // stored value return the default instead.
            return Long.parseLong(value.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return defaultValue;
        }
    }
}
