/*
 * Holds the four mapping wrappers that a rule import carries together: source info, target tool
 * names, role names and application names. Callers fill it through setters and read it through
 * getters. getInstance turns a possibly null mapping into a usable object, so a caller always gets
 * a non-null container. Equality, hash and text form all walk the same four fields in the same
 * order.
 */
package com.galroto.teamforge.actionhub.models;

/**
 * A model object to pass rule mapping for the the import operation.
 *
 *
 */
public class RuleImportMapping {
    /**
     * Each of the four wrappers starts null and stays null until its setter runs; getters, equals,
     * hashCode and toString all accept null here.
     */
    private SourceMappingWrapper sourceInfoMapper;
    private TargetMappingWrapper targetToolNameMapper;
    private RoleNamesMappingWrapper roleNamesMapper;
    private ApplicationNamesMappingWrapper applicationNamesMapper;

    /**
     * Returns the given object itself, not a copy, so changes made through the result show in the
     * caller's object. On null it returns a new instance whose four wrappers are all null, so it
     * never returns null.
     */
    public static RuleImportMapping getInstance(
            RuleImportMapping ruleImportMappingObject) {
        RuleImportMapping ruleImportMapping = null;
        if (ruleImportMappingObject == null) {
            ruleImportMapping = new RuleImportMapping();
        } else {
            ruleImportMapping = ruleImportMappingObject;
        }
        return ruleImportMapping;
    }

    public SourceMappingWrapper getSourceInfoMapper() {
        return sourceInfoMapper;
    }

    public TargetMappingWrapper getTargetToolNameMapper() {
        return targetToolNameMapper;
    }

    public RoleNamesMappingWrapper getRoleNamesMapper() {
        return roleNamesMapper;
    }

    public ApplicationNamesMappingWrapper getApplicationNamesMapper() {
        return applicationNamesMapper;
    }

    public void setSourceInfoMapper(SourceMappingWrapper sourceInfoMapper) {
        this.sourceInfoMapper = sourceInfoMapper;
    }

    public void setTargetToolNameMapper(
            TargetMappingWrapper targetToolNameMapper) {
        this.targetToolNameMapper = targetToolNameMapper;
    }

    public void setRoleNamesMapper(RoleNamesMappingWrapper roleNamesMapper) {
        this.roleNamesMapper = roleNamesMapper;
    }

    public void setApplicationNamesMapper(
            ApplicationNamesMappingWrapper applicationNamesMapper) {
        this.applicationNamesMapper = applicationNamesMapper;
    }

    /**
     * Two mappings are equal when both are RuleImportMapping, each accepts the other through
     * canEqual, and all four wrappers match pairwise. Two nulls count as a match; otherwise the
     * wrapper's own equals decides.
     */
    @java.lang.Override
    public boolean equals(java.lang.Object o) {
        if (o == this)
            return true;
        if (!(o instanceof RuleImportMapping))
            return false;
        final RuleImportMapping other = (RuleImportMapping) o;
        if (!other.canEqual((java.lang.Object) this))
            return false;
        final java.lang.Object this$sourceInfoMapper = this.getSourceInfoMapper();
        final java.lang.Object other$sourceInfoMapper = other.getSourceInfoMapper();
        if (this$sourceInfoMapper == null ? other$sourceInfoMapper != null : !this$sourceInfoMapper.equals(other$sourceInfoMapper))
            return false;
        final java.lang.Object this$targetToolNameMapper = this.getTargetToolNameMapper();
        final java.lang.Object other$targetToolNameMapper = other.getTargetToolNameMapper();
        if (this$targetToolNameMapper == null ? other$targetToolNameMapper != null : !this$targetToolNameMapper.equals(other$targetToolNameMapper))
            return false;
        final java.lang.Object this$roleNamesMapper = this.getRoleNamesMapper();
        final java.lang.Object other$roleNamesMapper = other.getRoleNamesMapper();
        if (this$roleNamesMapper == null ? other$roleNamesMapper != null : !this$roleNamesMapper.equals(other$roleNamesMapper))
            return false;
        final java.lang.Object this$applicationNamesMapper = this.getApplicationNamesMapper();
        final java.lang.Object other$applicationNamesMapper = other.getApplicationNamesMapper();
        if (this$applicationNamesMapper == null ? other$applicationNamesMapper != null : !this$applicationNamesMapper.equals(other$applicationNamesMapper))
            return false;
        return true;
    }

    /**
     * A subclass that adds state can override this to return false for plain instances, which
     * keeps equals symmetric between the class and its subclasses.
     */
    protected boolean canEqual(java.lang.Object other) {
        return other instanceof RuleImportMapping;
    }

    /**
     * Folds the four wrappers in field order as result = result * 59 + part, with a null part
     * contributing 43. With all four null: 1*59+43 = 102, then 6061, then 357642, and finally
     * 21100921. The fields that equals compares are the only inputs, so equal objects hash alike.
     */
    @java.lang.Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final java.lang.Object $sourceInfoMapper = this.getSourceInfoMapper();
        result = result * PRIME + ($sourceInfoMapper == null ? 43 : $sourceInfoMapper.hashCode());
        final java.lang.Object $targetToolNameMapper = this.getTargetToolNameMapper();
        result = result * PRIME + ($targetToolNameMapper == null ? 43 : $targetToolNameMapper.hashCode());
        final java.lang.Object $roleNamesMapper = this.getRoleNamesMapper();
        result = result * PRIME + ($roleNamesMapper == null ? 43 : $roleNamesMapper.hashCode());
        final java.lang.Object $applicationNamesMapper = this.getApplicationNamesMapper();
        result = result * PRIME + ($applicationNamesMapper == null ? 43 : $applicationNamesMapper.hashCode());
        return result;
    }

    /**
     * Calls each wrapper's toString and prints null for an unset wrapper.
     */
    @java.lang.Override
    public java.lang.String toString() {
        return "RuleImportMapping(sourceInfoMapper=" + this.getSourceInfoMapper() + ", targetToolNameMapper=" + this.getTargetToolNameMapper() + ", roleNamesMapper=" + this.getRoleNamesMapper() + ", applicationNamesMapper=" + this.getApplicationNamesMapper() + ")";
    }
}
