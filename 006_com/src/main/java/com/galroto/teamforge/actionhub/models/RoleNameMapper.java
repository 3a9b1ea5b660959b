/*
 * Pairs a role name in the origin project with its name in the destination project.
 */
package com.galroto.teamforge.actionhub.models;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Data
public class RoleNameMapper {

    private String originProject_RoleName;

    private String destinationProject_RoleName;

}
