/*
 * Lombok bean; @Data equality compares all three strings, so two identifiers match only when
 * display name, type and subtype all agree.
 */
package com.galroto.teamforge.actionhub.models;

import lombok.Data;

/**
 * Names a source independently of its project: display name, type and custom subtype.
 */
@Data
public class SourceSakIdentifier {

    private String displayName;
    private String type;
    private String customSubType;
}
