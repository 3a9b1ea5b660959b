/*
 * Holds a list of origin-to-destination role name pairs, with a factory that never returns null.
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
public class RoleNamesMappingWrapper {

    private List<RoleNameMapper> roleNameMapList;

    /**
     * Returns the argument when it is non-null, else a new wrapper whose list is still null, so
     * callers must still check the list.
     */
    public static RoleNamesMappingWrapper getInstance(RoleNamesMappingWrapper userRoleNamesWrapper) {

        RoleNamesMappingWrapper roleNameMappingWrapper = null;
        if (userRoleNamesWrapper == null) {

            roleNameMappingWrapper = new RoleNamesMappingWrapper();
        } else {
            roleNameMappingWrapper = userRoleNamesWrapper;

        }

        return roleNameMappingWrapper;

    }
}
