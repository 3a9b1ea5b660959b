/*
 * Container for a list of exported rules, with empty and all-arguments constructors from Lombok.
 */
package com.galroto.teamforge.actionhub.models;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class RuleExportVmoWrapper {

    private List<RuleExportVMO> exportedRules;
}
