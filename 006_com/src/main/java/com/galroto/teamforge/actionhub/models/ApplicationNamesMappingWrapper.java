/*
 * Holds a list of origin-to-destination application name pairs, with a factory that never returns
 * null.
 */
package com.galroto.teamforge.actionhub.models;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@ToString
@EqualsAndHashCode
@Getter
@Setter
public class ApplicationNamesMappingWrapper {

    private List<ApplicationNameMapper> applicationNameMapList;

    /**
     * Returns the argument itself when it is non-null, else a fresh wrapper whose list is still
     * null, so callers skip the wrapper null check but must still check the list.
     */
    public static ApplicationNamesMappingWrapper getInstance(ApplicationNamesMappingWrapper userApplicationNamesWrapper) {

        ApplicationNamesMappingWrapper applicationNameMappingWrapper = null;
        if (userApplicationNamesWrapper == null) {

            applicationNameMappingWrapper = new ApplicationNamesMappingWrapper();
        } else {
            applicationNameMappingWrapper = userApplicationNamesWrapper;

        }

        return applicationNameMappingWrapper;

    }
}
