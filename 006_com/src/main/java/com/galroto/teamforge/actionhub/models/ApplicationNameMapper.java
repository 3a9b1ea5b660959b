/*
 * Pairs an application name in the origin project with its name in the destination project.
 */
package com.galroto.teamforge.actionhub.models;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Data
public class ApplicationNameMapper {

    private String originProject_ApplicationName;

    private String destinationProject_ApplicationName;

}
