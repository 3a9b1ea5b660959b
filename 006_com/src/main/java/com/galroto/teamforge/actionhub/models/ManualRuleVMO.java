/*
 * Value object pairing a rule id with a button label.
 */
package com.galroto.teamforge.actionhub.models;

import java.beans.ConstructorProperties;

import lombok.Data;

@Data
public class ManualRuleVMO {

    private Long ruleId;
    private String buttonName;

    /**
     * Names the constructor parameters so frameworks such as Jackson can build instances without a
     * no-arg constructor.
     */
    @ConstructorProperties({"ruleId", "buttonName"})
    public ManualRuleVMO(Long ruleId, String buttonName) {
        this.ruleId = ruleId;
        this.buttonName = buttonName;
    }
}
