package com.jalvinex.sf.server.services.configuration;

import com.jalvinex.sf.server.services.auditing.AuditChange;
import com.jalvinex.sf.server.services.auditing.AuditingPropertyType;
import com.jalvinex.sf.server.services.core.EntityDO;

import java.io.Serializable;
import java.util.Collection;

/**
 * Configuration entity whose auditableChanges reports, property by property, which settings differ
 * from another ConfigurationDO. Each audited property has its own self-contained block in that
 * method. A property without a block is never reported by that method, whatever its compare method
 * returns.
 */
public class ConfigurationDO extends EntityDO implements Cloneable, Serializable {

  /**
   * Determine whether changes are auditable, and if so, return them as a collection of AuditChange objects.
   * @param baseObject the object to compare this object with.
   * @return the set of AuditChange objects.
   */
  @Override
  public Collection auditableChanges(EntityDO baseObject) {
    // The cast runs before anything is collected. A baseObject of any other EntityDO type fails
    // here with ClassCastException, and no entries are added. A null baseObject passes the cast
    // and is handed on to the superclass unchanged.
    ConfigurationDO baseConfigurationDO = (ConfigurationDO)baseObject;
    // Entries from EntityDO are collected first. Every block below appends to this same collection
    // rather than building a new one, so its concrete type and ordering come from the superclass.
    Collection changes = super.auditableChanges(baseConfigurationDO);

    // A block runs only when the comparison reports a difference; a true result means equal and
    // adds nothing. Each block declares its locals inside its braces, so every block reuses the
    // same names without clashing. A new block must follow the same order of steps: tag, old value
    // from this object, new value from baseObject, then add.
    if (!compareServerName(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      // STRING-tagged properties pass the getter result through unconverted. A null value
      // therefore reaches AuditChange as null, not as the text "null", and an empty string stays
      // empty.
      propertyType = AuditingPropertyType.STRING;
      // In every block, the value tagged as old is read from this object and the value tagged as
      // new is read from baseObject. Callers must pass the two objects the right way round, or old
      // and new are swapped in every audit record this method produces.
      oldValue = getServerName();
      newValue = baseConfigurationDO.getServerName();
      if (changeAdded == false) {
        // The property name is a hand-written literal, not derived from the getter. Renaming an
        // accessor leaves the recorded name unchanged, so each literal has to be kept in step by
        // hand. Every name appears in exactly one block, so this method adds at most one entry per
        // name.
        changes.add(new AuditChange("serverName",propertyType,oldValue,newValue));
      }
    }

    // systemEmail and systemEmailName have separate blocks, so changing both produces two entries,
    // the address and the display name.
    if (!compareSystemEmail(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getSystemEmail();
      newValue = baseConfigurationDO.getSystemEmail();
      if (changeAdded == false) {
        changes.add(new AuditChange("systemEmail",propertyType,oldValue,newValue));
      }
    }

    if (!compareSystemEmailName(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getSystemEmailName();
      newValue = baseConfigurationDO.getSystemEmailName();
      if (changeAdded == false) {
        changes.add(new AuditChange("systemEmailName",propertyType,oldValue,newValue));
      }
    }

    if (!compareAdminEmail(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getAdminEmail();
      newValue = baseConfigurationDO.getAdminEmail();
      if (changeAdded == false) {
        changes.add(new AuditChange("adminEmail",propertyType,oldValue,newValue));
      }
    }

    if (!compareRootUrl(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getRootUrl();
      newValue = baseConfigurationDO.getRootUrl();
      if (changeAdded == false) {
        changes.add(new AuditChange("rootUrl",propertyType,oldValue,newValue));
      }
    }

    if (!compareSearchRmiHost(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getSearchRmiHost();
      newValue = baseConfigurationDO.getSearchRmiHost();
      if (changeAdded == false) {
        changes.add(new AuditChange("searchRmiHost",propertyType,oldValue,newValue));
      }
    }

    // The port is read as a String and tagged STRING. It is recorded exactly as stored, so "8080"
    // stays "8080" with no numeric parsing, and non-numeric text is recorded verbatim.
    if (!compareSearchRmiPort(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getSearchRmiPort();
      newValue = baseConfigurationDO.getSearchRmiPort();
      if (changeAdded == false) {
        changes.add(new AuditChange("searchRmiPort",propertyType,oldValue,newValue));
      }
    }

    // This is the first INTEGER property. The int is rendered with Integer.toString, so a timeout
    // going from 30 to 60 is recorded as "30" and "60". If the getter's type changes, the tag and
    // the conversion must change together; an INTEGER tag on text rendered some other way would
    // misdescribe the value.
    if (!compareSoapSessionTimeout(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getSoapSessionTimeout());
      newValue = Integer.toString(baseConfigurationDO.getSoapSessionTimeout());
      if (changeAdded == false) {
        changes.add(new AuditChange("soapSessionTimeout",propertyType,oldValue,newValue));
      }
    }

    // The storage location is recorded as the raw String from each object.
    if (!compareFileStorageLocation(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getFileStorageLocation();
      newValue = baseConfigurationDO.getFileStorageLocation();
      if (changeAdded == false) {
        changes.add(new AuditChange("fileStorageLocation",propertyType,oldValue,newValue));
      }
    }

    if (!compareAvatarsLocation(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getAvatarsLocation();
      newValue = baseConfigurationDO.getAvatarsLocation();
      if (changeAdded == false) {
        changes.add(new AuditChange("avatarsLocation",propertyType,oldValue,newValue));
      }
    }

    // The key keeps the leading capitals of the accessor, "MTAHost", unlike the lower-camel keys
    // in the other blocks.
    if (!compareMTAHost(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getMTAHost();
      newValue = baseConfigurationDO.getMTAHost();
      if (changeAdded == false) {
        changes.add(new AuditChange("MTAHost",propertyType,oldValue,newValue));
      }
    }

    // The getter returns a String here even though the name reads like a flag. The value is tagged
    // STRING and recorded as stored, not through Boolean.toString.
    if (!compareUserAccountRestricted(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getUserAccountRestricted();
      newValue = baseConfigurationDO.getUserAccountRestricted();
      if (changeAdded == false) {
        changes.add(new AuditChange("userAccountRestricted",propertyType,oldValue,newValue));
      }
    }

    if (!compareMailCharacterEncodingAscii(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getMailCharacterEncodingAscii();
      newValue = baseConfigurationDO.getMailCharacterEncodingAscii();
      if (changeAdded == false) {
        changes.add(new AuditChange("mailCharacterEncodingAscii",propertyType,oldValue,newValue));
      }
    }

    if (!compareMailTransferEncodingAscii(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getMailTransferEncodingAscii();
      newValue = baseConfigurationDO.getMailTransferEncodingAscii();
      if (changeAdded == false) {
        changes.add(new AuditChange("mailTransferEncodingAscii",propertyType,oldValue,newValue));
      }
    }

    if (!compareMailCharacterEncodingMultibyte(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getMailCharacterEncodingMultibyte();
      newValue = baseConfigurationDO.getMailCharacterEncodingMultibyte();
      if (changeAdded == false) {
        changes.add(new AuditChange("mailCharacterEncodingMultibyte",propertyType,oldValue,newValue));
      }
    }

    if (!compareMailTransferEncodingMultibyte(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getMailTransferEncodingMultibyte();
      newValue = baseConfigurationDO.getMailTransferEncodingMultibyte();
      if (changeAdded == false) {
        changes.add(new AuditChange("mailTransferEncodingMultibyte",propertyType,oldValue,newValue));
      }
    }

    if (!compareSystemDefaultExportEncoding(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getSystemDefaultExportEncoding();
      newValue = baseConfigurationDO.getSystemDefaultExportEncoding();
      if (changeAdded == false) {
        changes.add(new AuditChange("systemDefaultExportEncoding",propertyType,oldValue,newValue));
      }
    }

    // This is the first BOOLEAN property. Boolean.toString yields exactly "true" or "false". If
    // this object has the flag off and baseObject has it on, the entry reads old "false", new
    // "true".
    if (!compareIsUsingExternalUserAuthentication(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getIsUsingExternalUserAuthentication());
      newValue = Boolean.toString(baseConfigurationDO.getIsUsingExternalUserAuthentication());
      if (changeAdded == false) {
        changes.add(new AuditChange("isUsingExternalUserAuthentication",propertyType,oldValue,newValue));
      }
    }

    if (!compareIsAllowNoPasswordOnUserCreation(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getIsAllowNoPasswordOnUserCreation());
      newValue = Boolean.toString(baseConfigurationDO.getIsAllowNoPasswordOnUserCreation());
      if (changeAdded == false) {
        changes.add(new AuditChange("isAllowNoPasswordOnUserCreation",propertyType,oldValue,newValue));
      }
    }

    if (!compareUseBrowserCachePassword(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getUseBrowserCachePassword());
      newValue = Boolean.toString(baseConfigurationDO.getUseBrowserCachePassword());
      if (changeAdded == false) {
        changes.add(new AuditChange("useBrowserCachePassword",propertyType,oldValue,newValue));
      }
    }

    if (!compareDisableUserSelfCreation(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getDisableUserSelfCreation());
      newValue = Boolean.toString(baseConfigurationDO.getDisableUserSelfCreation());
      if (changeAdded == false) {
        changes.add(new AuditChange("disableUserSelfCreation",propertyType,oldValue,newValue));
      }
    }

    if (!compareIsActivityGraphDisabled(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getIsActivityGraphDisabled());
      newValue = Boolean.toString(baseConfigurationDO.getIsActivityGraphDisabled());
      if (changeAdded == false) {
        changes.add(new AuditChange("isActivityGraphDisabled",propertyType,oldValue,newValue));
      }
    }

    if (!compareApproveNewUserAccounts(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getApproveNewUserAccounts());
      newValue = Boolean.toString(baseConfigurationDO.getApproveNewUserAccounts());
      if (changeAdded == false) {
        changes.add(new AuditChange("approveNewUserAccounts",propertyType,oldValue,newValue));
      }
    }

    // The length is an int rendered as decimal text; raising it from 8 to 12 is recorded as "8"
    // and "12".
    if (!compareMinimumPasswordLength(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getMinimumPasswordLength());
      newValue = Integer.toString(baseConfigurationDO.getMinimumPasswordLength());
      if (changeAdded == false) {
        changes.add(new AuditChange("minimumPasswordLength",propertyType,oldValue,newValue));
      }
    }

    if (!comparePasswordRequiresMixedCase(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getPasswordRequiresMixedCase());
      newValue = Boolean.toString(baseConfigurationDO.getPasswordRequiresMixedCase());
      if (changeAdded == false) {
        changes.add(new AuditChange("passwordRequiresMixedCase",propertyType,oldValue,newValue));
      }
    }

    if (!comparePasswordRequiresNonAlphaNum(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getPasswordRequiresNonAlphaNum());
      newValue = Boolean.toString(baseConfigurationDO.getPasswordRequiresNonAlphaNum());
      if (changeAdded == false) {
        changes.add(new AuditChange("passwordRequiresNonAlphaNum",propertyType,oldValue,newValue));
      }
    }

    if (!comparePasswordRequiresNumber(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getPasswordRequiresNumber());
      newValue = Boolean.toString(baseConfigurationDO.getPasswordRequiresNumber());
      if (changeAdded == false) {
        changes.add(new AuditChange("passwordRequiresNumber",propertyType,oldValue,newValue));
      }
    }

    if (!compareSafeDownloadMode(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getSafeDownloadMode();
      newValue = baseConfigurationDO.getSafeDownloadMode();
      if (changeAdded == false) {
        changes.add(new AuditChange("safeDownloadMode",propertyType,oldValue,newValue));
      }
    }

    // The version is compared and recorded as text. "5.2" and "5.10" are just two different
    // strings, and no numeric ordering between old and new is implied.
    if (!compareVersion(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getVersion();
      newValue = baseConfigurationDO.getVersion();
      if (changeAdded == false) {
        changes.add(new AuditChange("version",propertyType,oldValue,newValue));
      }
    }

    // The hotfix value is recorded as text, independently of version. A release that changes both
    // produces two separate entries.
    if (!compareHotfix(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getHotfix();
      newValue = baseConfigurationDO.getHotfix();
      if (changeAdded == false) {
        changes.add(new AuditChange("hotfix",propertyType,oldValue,newValue));
      }
    }

    if (!compareIsBlackduckEnabled(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getIsBlackduckEnabled());
      newValue = Boolean.toString(baseConfigurationDO.getIsBlackduckEnabled());
      if (changeAdded == false) {
        changes.add(new AuditChange("isBlackduckEnabled",propertyType,oldValue,newValue));
      }
    }

    if (!compareIsPlanningToolEnabled(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getIsPlanningToolEnabled());
      newValue = Boolean.toString(baseConfigurationDO.getIsPlanningToolEnabled());
      if (changeAdded == false) {
        changes.add(new AuditChange("isPlanningToolEnabled",propertyType,oldValue,newValue));
      }
    }

    if (!compareIsHostedMode(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getIsHostedMode());
      newValue = Boolean.toString(baseConfigurationDO.getIsHostedMode());
      if (changeAdded == false) {
        changes.add(new AuditChange("isHostedMode",propertyType,oldValue,newValue));
      }
    }

    if (!compareDisableDocumentReview(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getDisableDocumentReview());
      newValue = Boolean.toString(baseConfigurationDO.getDisableDocumentReview());
      if (changeAdded == false) {
        changes.add(new AuditChange("disableDocumentReview",propertyType,oldValue,newValue));
      }
    }

    if (!compareIsRelaxedUsernameMode(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getIsRelaxedUsernameMode());
      newValue = Boolean.toString(baseConfigurationDO.getIsRelaxedUsernameMode());
      if (changeAdded == false) {
        changes.add(new AuditChange("isRelaxedUsernameMode",propertyType,oldValue,newValue));
      }
    }

    if (!compareDisableDocumentStatusButton(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getDisableDocumentStatusButton());
      newValue = Boolean.toString(baseConfigurationDO.getDisableDocumentStatusButton());
      if (changeAdded == false) {
        changes.add(new AuditChange("disableDocumentStatusButton",propertyType,oldValue,newValue));
      }
    }

    if (!compareMaxPostsPerMinute(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getMaxPostsPerMinute());
      newValue = Integer.toString(baseConfigurationDO.getMaxPostsPerMinute());
      if (changeAdded == false) {
        changes.add(new AuditChange("maxPostsPerMinute",propertyType,oldValue,newValue));
      }
    }

    if (!compareDotnetUser(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getDotnetUser();
      newValue = baseConfigurationDO.getDotnetUser();
      if (changeAdded == false) {
        changes.add(new AuditChange("dotnetUser",propertyType,oldValue,newValue));
      }
    }

    if (!compareDotnetPassword(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getDotnetPassword();
      newValue = baseConfigurationDO.getDotnetPassword();
      if (changeAdded == false) {
        changes.add(new AuditChange("dotnetPassword",propertyType,oldValue,newValue));
      }
    }

    if (!compareRequireAssociationOnDocumentCreate(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getRequireAssociationOnDocumentCreate());
      newValue = Boolean.toString(baseConfigurationDO.getRequireAssociationOnDocumentCreate());
      if (changeAdded == false) {
        changes.add(new AuditChange("requireAssociationOnDocumentCreate",propertyType,oldValue,newValue));
      }
    }

    // The allowed association type is a String tagged STRING, recorded as stored.
    if (!compareAllowedAssociationTypeOnDocumentCreate(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getAllowedAssociationTypeOnDocumentCreate();
      newValue = baseConfigurationDO.getAllowedAssociationTypeOnDocumentCreate();
      if (changeAdded == false) {
        changes.add(new AuditChange("allowedAssociationTypeOnDocumentCreate",propertyType,oldValue,newValue));
      }
    }

    if (!compareRequireArtifactToBeOpenOnDocumentAssociation(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getRequireArtifactToBeOpenOnDocumentAssociation());
      newValue = Boolean.toString(baseConfigurationDO.getRequireArtifactToBeOpenOnDocumentAssociation());
      if (changeAdded == false) {
        changes.add(new AuditChange("requireArtifactToBeOpenOnDocumentAssociation",propertyType,oldValue,newValue));
      }
    }

    if (!compareDotnetServiceUrl(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getDotnetServiceUrl();
      newValue = baseConfigurationDO.getDotnetServiceUrl();
      if (changeAdded == false) {
        changes.add(new AuditChange("dotnetServiceUrl",propertyType,oldValue,newValue));
      }
    }

    if (!compareIsRequireEula(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getIsRequireEula());
      newValue = Boolean.toString(baseConfigurationDO.getIsRequireEula());
      if (changeAdded == false) {
        changes.add(new AuditChange("isRequireEula",propertyType,oldValue,newValue));
      }
    }

    if (!compareDotnetServiceName(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getDotnetServiceName();
      newValue = baseConfigurationDO.getDotnetServiceName();
      if (changeAdded == false) {
        changes.add(new AuditChange("dotnetServiceName",propertyType,oldValue,newValue));
      }
    }

    if (!compareDisableVelocityCache(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getDisableVelocityCache());
      newValue = Boolean.toString(baseConfigurationDO.getDisableVelocityCache());
      if (changeAdded == false) {
        changes.add(new AuditChange("disableVelocityCache",propertyType,oldValue,newValue));
      }
    }

    // Integer.toString keeps the sign, so a negative limit such as -1 is recorded as "-1".
    if (!compareMaxReportRows(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getMaxReportRows());
      newValue = Integer.toString(baseConfigurationDO.getMaxReportRows());
      if (changeAdded == false) {
        changes.add(new AuditChange("maxReportRows",propertyType,oldValue,newValue));
      }
    }

    // This timeout and the one in the next block are Strings tagged STRING, unlike
    // soapSessionTimeout. They are recorded verbatim, so "024" stays "024" and is not normalised
    // to "24".
    if (!compareActivationCodeTimeout(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getActivationCodeTimeout();
      newValue = baseConfigurationDO.getActivationCodeTimeout();
      if (changeAdded == false) {
        changes.add(new AuditChange("activationCodeTimeout",propertyType,oldValue,newValue));
      }
    }

    if (!compareInitialPasswordChangeActivationCodeTimeout(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getInitialPasswordChangeActivationCodeTimeout();
      newValue = baseConfigurationDO.getInitialPasswordChangeActivationCodeTimeout();
      if (changeAdded == false) {
        changes.add(new AuditChange("initialPasswordChangeActivationCodeTimeout",propertyType,oldValue,newValue));
      }
    }

    if (!compareTopButtons(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getTopButtons());
      newValue = Boolean.toString(baseConfigurationDO.getTopButtons());
      if (changeAdded == false) {
        changes.add(new AuditChange("topButtons",propertyType,oldValue,newValue));
      }
    }

    if (!compareShowMonitoringStatus(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getShowMonitoringStatus());
      newValue = Boolean.toString(baseConfigurationDO.getShowMonitoringStatus());
      if (changeAdded == false) {
        changes.add(new AuditChange("showMonitoringStatus",propertyType,oldValue,newValue));
      }
    }

    if (!compareRestrictCreateProjectTemplate(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getRestrictCreateProjectTemplate());
      newValue = Boolean.toString(baseConfigurationDO.getRestrictCreateProjectTemplate());
      if (changeAdded == false) {
        changes.add(new AuditChange("restrictCreateProjectTemplate",propertyType,oldValue,newValue));
      }
    }

    if (!compareRestrictCreateProject(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getRestrictCreateProject());
      newValue = Boolean.toString(baseConfigurationDO.getRestrictCreateProject());
      if (changeAdded == false) {
        changes.add(new AuditChange("restrictCreateProject",propertyType,oldValue,newValue));
      }
    }

    if (!compareRestrictJoinProject(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getRestrictJoinProject());
      newValue = Boolean.toString(baseConfigurationDO.getRestrictJoinProject());
      if (changeAdded == false) {
        changes.add(new AuditChange("restrictJoinProject",propertyType,oldValue,newValue));
      }
    }

    // The web limit and the SOAP limit in the next block are separate ints, each compared and
    // recorded on its own.
    if (!compareArtifactListLimit(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getArtifactListLimit());
      newValue = Integer.toString(baseConfigurationDO.getArtifactListLimit());
      if (changeAdded == false) {
        changes.add(new AuditChange("artifactListLimit",propertyType,oldValue,newValue));
      }
    }

    if (!compareSoapArtifactListLimit(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getSoapArtifactListLimit());
      newValue = Integer.toString(baseConfigurationDO.getSoapArtifactListLimit());
      if (changeAdded == false) {
        changes.add(new AuditChange("soapArtifactListLimit",propertyType,oldValue,newValue));
      }
    }

    if (!compareRestrictEditProjectName(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getRestrictEditProjectName());
      newValue = Boolean.toString(baseConfigurationDO.getRestrictEditProjectName());
      if (changeAdded == false) {
        changes.add(new AuditChange("restrictEditProjectName",propertyType,oldValue,newValue));
      }
    }

    if (!compareRestrictManageProjectCategory(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getRestrictManageProjectCategory());
      newValue = Boolean.toString(baseConfigurationDO.getRestrictManageProjectCategory());
      if (changeAdded == false) {
        changes.add(new AuditChange("restrictManageProjectCategory",propertyType,oldValue,newValue));
      }
    }

    if (!compareIsLinuxUsernameMode(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getIsLinuxUsernameMode());
      newValue = Boolean.toString(baseConfigurationDO.getIsLinuxUsernameMode());
      if (changeAdded == false) {
        changes.add(new AuditChange("isLinuxUsernameMode",propertyType,oldValue,newValue));
      }
    }

    if (!compareIsEnableDependencyWithOneEditPermission(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getIsEnableDependencyWithOneEditPermission());
      newValue = Boolean.toString(baseConfigurationDO.getIsEnableDependencyWithOneEditPermission());
      if (changeAdded == false) {
        changes.add(new AuditChange("isEnableDependencyWithOneEditPermission",propertyType,oldValue,newValue));
      }
    }

    // Paths are recorded as given, with no normalisation. Whether "a/b" and "a/b/" count as
    // different is decided solely by the compare method.
    if (!compareOverridesDir(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getOverridesDir();
      newValue = baseConfigurationDO.getOverridesDir();
      if (changeAdded == false) {
        changes.add(new AuditChange("overridesDir",propertyType,oldValue,newValue));
      }
    }

    if (!compareAutoUpdateFile(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getAutoUpdateFile();
      newValue = baseConfigurationDO.getAutoUpdateFile();
      if (changeAdded == false) {
        changes.add(new AuditChange("autoUpdateFile",propertyType,oldValue,newValue));
      }
    }

    if (!compareIsSaasMode(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getIsSaasMode());
      newValue = Boolean.toString(baseConfigurationDO.getIsSaasMode());
      if (changeAdded == false) {
        changes.add(new AuditChange("isSaasMode",propertyType,oldValue,newValue));
      }
    }

    // Help availability is a String tagged STRING, recorded verbatim rather than as a boolean.
    if (!compareHelpAvailability(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getHelpAvailability();
      newValue = baseConfigurationDO.getHelpAvailability();
      if (changeAdded == false) {
        changes.add(new AuditChange("helpAvailability",propertyType,oldValue,newValue));
      }
    }

    if (!compareShowProjectTemplateDetailToNonSiteAdmins(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getShowProjectTemplateDetailToNonSiteAdmins());
      newValue = Boolean.toString(baseConfigurationDO.getShowProjectTemplateDetailToNonSiteAdmins());
      if (changeAdded == false) {
        changes.add(new AuditChange("showProjectTemplateDetailToNonSiteAdmins",propertyType,oldValue,newValue));
      }
    }

    if (!compareMonitoringEmailFromAdministrator(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getMonitoringEmailFromAdministrator());
      newValue = Boolean.toString(baseConfigurationDO.getMonitoringEmailFromAdministrator());
      if (changeAdded == false) {
        changes.add(new AuditChange("monitoringEmailFromAdministrator",propertyType,oldValue,newValue));
      }
    }

    if (!compareMonitoringEmailCcSelfDefault(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getMonitoringEmailCcSelfDefault());
      newValue = Boolean.toString(baseConfigurationDO.getMonitoringEmailCcSelfDefault());
      if (changeAdded == false) {
        changes.add(new AuditChange("monitoringEmailCcSelfDefault",propertyType,oldValue,newValue));
      }
    }

    if (!comparePluggableConfigDir(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getPluggableConfigDir();
      newValue = baseConfigurationDO.getPluggableConfigDir();
      if (changeAdded == false) {
        changes.add(new AuditChange("pluggableConfigDir",propertyType,oldValue,newValue));
      }
    }

    if (!comparePluggableIconDir(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getPluggableIconDir();
      newValue = baseConfigurationDO.getPluggableIconDir();
      if (changeAdded == false) {
        changes.add(new AuditChange("pluggableIconDir",propertyType,oldValue,newValue));
      }
    }

    // The separator is a String, recorded verbatim. A change such as "/" to "." is logged as
    // exactly those two strings.
    if (!compareProjectPathSeparator(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getProjectPathSeparator();
      newValue = baseConfigurationDO.getProjectPathSeparator();
      if (changeAdded == false) {
        changes.add(new AuditChange("projectPathSeparator",propertyType,oldValue,newValue));
      }
    }

    if (!compareSoapSharedSecret(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getSoapSharedSecret();
      newValue = baseConfigurationDO.getSoapSharedSecret();
      if (changeAdded == false) {
        changes.add(new AuditChange("soapSharedSecret",propertyType,oldValue,newValue));
      }
    }

    if (!compareDisableProfileDetail(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getDisableProfileDetail());
      newValue = Boolean.toString(baseConfigurationDO.getDisableProfileDetail());
      if (changeAdded == false) {
        changes.add(new AuditChange("disableProfileDetail",propertyType,oldValue,newValue));
      }
    }

    if (!compareDisableProfilePicture(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getDisableProfilePicture());
      newValue = Boolean.toString(baseConfigurationDO.getDisableProfilePicture());
      if (changeAdded == false) {
        changes.add(new AuditChange("disableProfilePicture",propertyType,oldValue,newValue));
      }
    }

    if (!compareSearchSuppressArchiveSubDocs(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getSearchSuppressArchiveSubDocs());
      newValue = Boolean.toString(baseConfigurationDO.getSearchSuppressArchiveSubDocs());
      if (changeAdded == false) {
        changes.add(new AuditChange("searchSuppressArchiveSubDocs",propertyType,oldValue,newValue));
      }
    }

    // LONG values are rendered with Long.toString as plain decimal digits with no grouping
    // separators or unit suffix. For example, 10485760 is recorded as "10485760".
    if (!compareSearchMaxFileSize(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.LONG;
      oldValue = Long.toString(getSearchMaxFileSize());
      newValue = Long.toString(baseConfigurationDO.getSearchMaxFileSize());
      if (changeAdded == false) {
        changes.add(new AuditChange("searchMaxFileSize",propertyType,oldValue,newValue));
      }
    }

    // Unlike searchMaxFileSize above, this size comes from an int getter. It is therefore tagged
    // INTEGER and rendered with Integer.toString, not Long.toString.
    if (!compareDocumentOnlineEditableMaxFilesize(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getDocumentOnlineEditableMaxFilesize());
      newValue = Integer.toString(baseConfigurationDO.getDocumentOnlineEditableMaxFilesize());
      if (changeAdded == false) {
        changes.add(new AuditChange("documentOnlineEditableMaxFilesize",propertyType,oldValue,newValue));
      }
    }

    if (!compareDisablePlanningFolderSnapshot(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getDisablePlanningFolderSnapshot());
      newValue = Boolean.toString(baseConfigurationDO.getDisablePlanningFolderSnapshot());
      if (changeAdded == false) {
        changes.add(new AuditChange("disablePlanningFolderSnapshot",propertyType,oldValue,newValue));
      }
    }

    // The icon count is an int tagged INTEGER, recorded as plain digits.
    if (!compareNumberTrackerIcons(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getNumberTrackerIcons());
      newValue = Integer.toString(baseConfigurationDO.getNumberTrackerIcons());
      if (changeAdded == false) {
        changes.add(new AuditChange("numberTrackerIcons",propertyType,oldValue,newValue));
      }
    }

    // The maximum length is an int tagged INTEGER, recorded as plain digits.
    if (!compareTextFlexFieldMaxLength(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getTextFlexFieldMaxLength());
      newValue = Integer.toString(baseConfigurationDO.getTextFlexFieldMaxLength());
      if (changeAdded == false) {
        changes.add(new AuditChange("textFlexFieldMaxLength",propertyType,oldValue,newValue));
      }
    }

    if (!compareIncludeOrganizationField(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getIncludeOrganizationField());
      newValue = Boolean.toString(baseConfigurationDO.getIncludeOrganizationField());
      if (changeAdded == false) {
        changes.add(new AuditChange("includeOrganizationField",propertyType,oldValue,newValue));
      }
    }

    if (!compareIsOrganizationEditable(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getIsOrganizationEditable());
      newValue = Boolean.toString(baseConfigurationDO.getIsOrganizationEditable());
      if (changeAdded == false) {
        changes.add(new AuditChange("isOrganizationEditable",propertyType,oldValue,newValue));
      }
    }

    if (!compareEnableRss(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getEnableRss());
      newValue = Boolean.toString(baseConfigurationDO.getEnableRss());
      if (changeAdded == false) {
        changes.add(new AuditChange("enableRss",propertyType,oldValue,newValue));
      }
    }

    if (!compareEnableDiscussionFeed(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getEnableDiscussionFeed());
      newValue = Boolean.toString(baseConfigurationDO.getEnableDiscussionFeed());
      if (changeAdded == false) {
        changes.add(new AuditChange("enableDiscussionFeed",propertyType,oldValue,newValue));
      }
    }

    if (!compareEnableNewsFeed(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getEnableNewsFeed());
      newValue = Boolean.toString(baseConfigurationDO.getEnableNewsFeed());
      if (changeAdded == false) {
        changes.add(new AuditChange("enableNewsFeed",propertyType,oldValue,newValue));
      }
    }

    if (!compareEnableTrackerFeed(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getEnableTrackerFeed());
      newValue = Boolean.toString(baseConfigurationDO.getEnableTrackerFeed());
      if (changeAdded == false) {
        changes.add(new AuditChange("enableTrackerFeed",propertyType,oldValue,newValue));
      }
    }

    if (!compareRequireRandomAdminPassword(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getRequireRandomAdminPassword());
      newValue = Boolean.toString(baseConfigurationDO.getRequireRandomAdminPassword());
      if (changeAdded == false) {
        changes.add(new AuditChange("requireRandomAdminPassword",propertyType,oldValue,newValue));
      }
    }

    if (!compareRequireUserPasswordChange(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getRequireUserPasswordChange());
      newValue = Boolean.toString(baseConfigurationDO.getRequireUserPasswordChange());
      if (changeAdded == false) {
        changes.add(new AuditChange("requireUserPasswordChange",propertyType,oldValue,newValue));
      }
    }

    if (!compareRequirePasswordSecurity(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getRequirePasswordSecurity());
      newValue = Boolean.toString(baseConfigurationDO.getRequirePasswordSecurity());
      if (changeAdded == false) {
        changes.add(new AuditChange("requirePasswordSecurity",propertyType,oldValue,newValue));
      }
    }

    // The date is held as a String and tagged STRING. Its recorded form is whatever text the
    // getter returns; no date parsing or normalisation happens here.
    if (!comparePasswordControlEffectiveDate(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getPasswordControlEffectiveDate();
      newValue = baseConfigurationDO.getPasswordControlEffectiveDate();
      if (changeAdded == false) {
        changes.add(new AuditChange("passwordControlEffectiveDate",propertyType,oldValue,newValue));
      }
    }

    if (!compareDictionarySource(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getDictionarySource();
      newValue = baseConfigurationDO.getDictionarySource();
      if (changeAdded == false) {
        changes.add(new AuditChange("dictionarySource",propertyType,oldValue,newValue));
      }
    }

    // The lock count is an int tagged INTEGER, recorded as plain digits.
    if (!compareLoginAttemptLock(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getLoginAttemptLock());
      newValue = Integer.toString(baseConfigurationDO.getLoginAttemptLock());
      if (changeAdded == false) {
        changes.add(new AuditChange("loginAttemptLock",propertyType,oldValue,newValue));
      }
    }

    // The history age is an int tagged INTEGER, recorded as plain digits.
    if (!comparePasswordHistoryAge(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getPasswordHistoryAge());
      newValue = Integer.toString(baseConfigurationDO.getPasswordHistoryAge());
      if (changeAdded == false) {
        changes.add(new AuditChange("passwordHistoryAge",propertyType,oldValue,newValue));
      }
    }

    if (!compareAllowPasswordDictionaryWord(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getAllowPasswordDictionaryWord());
      newValue = Boolean.toString(baseConfigurationDO.getAllowPasswordDictionaryWord());
      if (changeAdded == false) {
        changes.add(new AuditChange("allowPasswordDictionaryWord",propertyType,oldValue,newValue));
      }
    }

    if (!compareAllowUsernameInPassword(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getAllowUsernameInPassword());
      newValue = Boolean.toString(baseConfigurationDO.getAllowUsernameInPassword());
      if (changeAdded == false) {
        changes.add(new AuditChange("allowUsernameInPassword",propertyType,oldValue,newValue));
      }
    }

    if (!compareForbiddenPassword(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getForbiddenPassword();
      newValue = baseConfigurationDO.getForbiddenPassword();
      if (changeAdded == false) {
        changes.add(new AuditChange("forbiddenPassword",propertyType,oldValue,newValue));
      }
    }

    if (!compareAllowAnonymousAccessToDomainHome(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getAllowAnonymousAccessToDomainHome());
      newValue = Boolean.toString(baseConfigurationDO.getAllowAnonymousAccessToDomainHome());
      if (changeAdded == false) {
        changes.add(new AuditChange("allowAnonymousAccessToDomainHome",propertyType,oldValue,newValue));
      }
    }

    if (!compareArtifactRejectContent(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getArtifactRejectContent();
      newValue = baseConfigurationDO.getArtifactRejectContent();
      if (changeAdded == false) {
        changes.add(new AuditChange("artifactRejectContent",propertyType,oldValue,newValue));
      }
    }

    // DOUBLE values are rendered with Double.toString, which always shows a decimal part and
    // switches to exponent notation from 10^7 upward. For example, 10 becomes "10.0", 2.5 stays
    // "2.5", and 20000000 becomes "2.0E7".
    if (!compareDiscussionMaxAttachmentSize(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.DOUBLE;
      oldValue = Double.toString(getDiscussionMaxAttachmentSize());
      newValue = Double.toString(baseConfigurationDO.getDiscussionMaxAttachmentSize());
      if (changeAdded == false) {
        changes.add(new AuditChange("discussionMaxAttachmentSize",propertyType,oldValue,newValue));
      }
    }

    // Header settings are single Strings. Adding one header to the list is recorded as one entry
    // with the complete before and after text.
    if (!compareDiscussionAddHeaders(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getDiscussionAddHeaders();
      newValue = baseConfigurationDO.getDiscussionAddHeaders();
      if (changeAdded == false) {
        changes.add(new AuditChange("discussionAddHeaders",propertyType,oldValue,newValue));
      }
    }

    if (!compareDiscussionRemoveHeaders(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getDiscussionRemoveHeaders();
      newValue = baseConfigurationDO.getDiscussionRemoveHeaders();
      if (changeAdded == false) {
        changes.add(new AuditChange("discussionRemoveHeaders",propertyType,oldValue,newValue));
      }
    }

    if (!compareDiscussionRejectHeaders(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getDiscussionRejectHeaders();
      newValue = baseConfigurationDO.getDiscussionRejectHeaders();
      if (changeAdded == false) {
        changes.add(new AuditChange("discussionRejectHeaders",propertyType,oldValue,newValue));
      }
    }

    if (!compareDiscussionRejectContent(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getDiscussionRejectContent();
      newValue = baseConfigurationDO.getDiscussionRejectContent();
      if (changeAdded == false) {
        changes.add(new AuditChange("discussionRejectContent",propertyType,oldValue,newValue));
      }
    }

    // The MIME type list is one String, so reordering its items counts as a change whenever the
    // compare method treats the texts as different.
    if (!compareDiscussionRejectMimeTypes(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getDiscussionRejectMimeTypes();
      newValue = baseConfigurationDO.getDiscussionRejectMimeTypes();
      if (changeAdded == false) {
        changes.add(new AuditChange("discussionRejectMimeTypes",propertyType,oldValue,newValue));
      }
    }

    if (!compareDiscussionDropMimeTypes(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getDiscussionDropMimeTypes();
      newValue = baseConfigurationDO.getDiscussionDropMimeTypes();
      if (changeAdded == false) {
        changes.add(new AuditChange("discussionDropMimeTypes",propertyType,oldValue,newValue));
      }
    }

    // These mode settings are ints tagged INTEGER. They are recorded as decimal text such as "0"
    // or "2", and the numbers are not mapped to names here.
    if (!compareDiscussionEmailMonitoring(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getDiscussionEmailMonitoring());
      newValue = Integer.toString(baseConfigurationDO.getDiscussionEmailMonitoring());
      if (changeAdded == false) {
        changes.add(new AuditChange("discussionEmailMonitoring",propertyType,oldValue,newValue));
      }
    }

    // Recorded the same way as discussionEmailMonitoring: the raw int as decimal text.
    if (!compareDiscussionEmailPosting(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getDiscussionEmailPosting());
      newValue = Integer.toString(baseConfigurationDO.getDiscussionEmailPosting());
      if (changeAdded == false) {
        changes.add(new AuditChange("discussionEmailPosting",propertyType,oldValue,newValue));
      }
    }

    // Recorded the same way as discussionEmailMonitoring: the raw int as decimal text.
    if (!compareDiscussionWebPosting(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getDiscussionWebPosting());
      newValue = Integer.toString(baseConfigurationDO.getDiscussionWebPosting());
      if (changeAdded == false) {
        changes.add(new AuditChange("discussionWebPosting",propertyType,oldValue,newValue));
      }
    }

    // Same DOUBLE rendering as discussionMaxAttachmentSize: a limit of 5 is recorded as "5.0", not
    // "5".
    if (!compareDocumentMaxFileUploadSize(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.DOUBLE;
      oldValue = Double.toString(getDocumentMaxFileUploadSize());
      newValue = Double.toString(baseConfigurationDO.getDocumentMaxFileUploadSize());
      if (changeAdded == false) {
        changes.add(new AuditChange("documentMaxFileUploadSize",propertyType,oldValue,newValue));
      }
    }

    // The default access is a String tagged STRING, recorded as stored, with no mapping to a
    // numeric level.
    if (!compareDefaultProjectAccess(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getDefaultProjectAccess();
      newValue = baseConfigurationDO.getDefaultProjectAccess();
      if (changeAdded == false) {
        changes.add(new AuditChange("defaultProjectAccess",propertyType,oldValue,newValue));
      }
    }

    if (!compareProjectAccessEditable(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getProjectAccessEditable());
      newValue = Boolean.toString(baseConfigurationDO.getProjectAccessEditable());
      if (changeAdded == false) {
        changes.add(new AuditChange("projectAccessEditable",propertyType,oldValue,newValue));
      }
    }

    // The header name is a String recorded as stored.
    if (!compareRequestHeaderForRemoteHost(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getRequestHeaderForRemoteHost();
      newValue = baseConfigurationDO.getRequestHeaderForRemoteHost();
      if (changeAdded == false) {
        changes.add(new AuditChange("requestHeaderForRemoteHost",propertyType,oldValue,newValue));
      }
    }

    if (!compareSessionCookiesOnly(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getSessionCookiesOnly());
      newValue = Boolean.toString(baseConfigurationDO.getSessionCookiesOnly());
      if (changeAdded == false) {
        changes.add(new AuditChange("sessionCookiesOnly",propertyType,oldValue,newValue));
      }
    }

    // The whole list is held as one String. A change to any part of it produces a single entry
    // carrying the full old and full new text, not one entry per user.
    if (!compareUsersWithNoExpiryPassword(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getUsersWithNoExpiryPassword();
      newValue = baseConfigurationDO.getUsersWithNoExpiryPassword();
      if (changeAdded == false) {
        changes.add(new AuditChange("usersWithNoExpiryPassword",propertyType,oldValue,newValue));
      }
    }

    // The expiry, warning, disable and delete periods each have their own block. Changing several
    // of them at once yields one entry per period.
    if (!comparePasswordExpiryPeriod(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getPasswordExpiryPeriod());
      newValue = Integer.toString(baseConfigurationDO.getPasswordExpiryPeriod());
      if (changeAdded == false) {
        changes.add(new AuditChange("passwordExpiryPeriod",propertyType,oldValue,newValue));
      }
    }

    if (!comparePasswordWarningPeriod(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getPasswordWarningPeriod());
      newValue = Integer.toString(baseConfigurationDO.getPasswordWarningPeriod());
      if (changeAdded == false) {
        changes.add(new AuditChange("passwordWarningPeriod",propertyType,oldValue,newValue));
      }
    }

    if (!comparePasswordDisablePeriod(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getPasswordDisablePeriod());
      newValue = Integer.toString(baseConfigurationDO.getPasswordDisablePeriod());
      if (changeAdded == false) {
        changes.add(new AuditChange("passwordDisablePeriod",propertyType,oldValue,newValue));
      }
    }

    if (!comparePasswordDeletePeriod(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getPasswordDeletePeriod());
      newValue = Integer.toString(baseConfigurationDO.getPasswordDeletePeriod());
      if (changeAdded == false) {
        changes.add(new AuditChange("passwordDeletePeriod",propertyType,oldValue,newValue));
      }
    }

    // The restricted and unrestricted disable types are separate Strings with separate entries.
    if (!compareDisableTypeRestricted(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getDisableTypeRestricted();
      newValue = baseConfigurationDO.getDisableTypeRestricted();
      if (changeAdded == false) {
        changes.add(new AuditChange("disableTypeRestricted",propertyType,oldValue,newValue));
      }
    }

    if (!compareDisableTypeUnrestricted(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getDisableTypeUnrestricted();
      newValue = baseConfigurationDO.getDisableTypeUnrestricted();
      if (changeAdded == false) {
        changes.add(new AuditChange("disableTypeUnrestricted",propertyType,oldValue,newValue));
      }
    }

    if (!compareIsIntegrationServersCreationDisabled(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getIsIntegrationServersCreationDisabled());
      newValue = Boolean.toString(baseConfigurationDO.getIsIntegrationServersCreationDisabled());
      if (changeAdded == false) {
        changes.add(new AuditChange("isIntegrationServersCreationDisabled",propertyType,oldValue,newValue));
      }
    }

    // The time zone is recorded as stored text. No zone lookup or normalisation is done here, so
    // two spellings of the same zone appear as a change if the compare method reports one.
    if (!compareDisplayTimezone(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getDisplayTimezone();
      newValue = baseConfigurationDO.getDisplayTimezone();
      if (changeAdded == false) {
        changes.add(new AuditChange("displayTimezone",propertyType,oldValue,newValue));
      }
    }

    // Recorded as one String with no splitting into individual files.
    if (!compareMimeTypeFiles(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getMimeTypeFiles();
      newValue = baseConfigurationDO.getMimeTypeFiles();
      if (changeAdded == false) {
        changes.add(new AuditChange("mimeTypeFiles",propertyType,oldValue,newValue));
      }
    }

    // The threshold comes from a long getter, so it uses the LONG tag and Long.toString, like
    // searchMaxFileSize.
    if (!compareLogQueryTimeThreshold(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.LONG;
      oldValue = Long.toString(getLogQueryTimeThreshold());
      newValue = Long.toString(baseConfigurationDO.getLogQueryTimeThreshold());
      if (changeAdded == false) {
        changes.add(new AuditChange("logQueryTimeThreshold",propertyType,oldValue,newValue));
      }
    }

    if (!compareBatchSizePlanningFolderTreeView(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getBatchSizePlanningFolderTreeView());
      newValue = Integer.toString(baseConfigurationDO.getBatchSizePlanningFolderTreeView());
      if (changeAdded == false) {
        changes.add(new AuditChange("batchSizePlanningFolderTreeView",propertyType,oldValue,newValue));
      }
    }

    if (!compareMaxNumberPagesPlanningFolderTreeView(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getMaxNumberPagesPlanningFolderTreeView());
      newValue = Integer.toString(baseConfigurationDO.getMaxNumberPagesPlanningFolderTreeView());
      if (changeAdded == false) {
        changes.add(new AuditChange("maxNumberPagesPlanningFolderTreeView",propertyType,oldValue,newValue));
      }
    }

    // Keys with the IE6IE7 suffix are separate properties from the plain tree-view batch size
    // above. Each is compared and recorded on its own, so changing both yields two entries.
    if (!compareBatchSizePlanningFolderTreeViewIE6IE7(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getBatchSizePlanningFolderTreeViewIE6IE7());
      newValue = Integer.toString(baseConfigurationDO.getBatchSizePlanningFolderTreeViewIE6IE7());
      if (changeAdded == false) {
        changes.add(new AuditChange("batchSizePlanningFolderTreeViewIE6IE7",propertyType,oldValue,newValue));
      }
    }

    // Like the batch size, the IE6IE7 page limit is recorded separately from
    // maxNumberPagesPlanningFolderTreeView.
    if (!compareMaxNumberPagesPlanningFolderTreeViewIE6IE7(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getMaxNumberPagesPlanningFolderTreeViewIE6IE7());
      newValue = Integer.toString(baseConfigurationDO.getMaxNumberPagesPlanningFolderTreeViewIE6IE7());
      if (changeAdded == false) {
        changes.add(new AuditChange("maxNumberPagesPlanningFolderTreeViewIE6IE7",propertyType,oldValue,newValue));
      }
    }

    if (!compareEnableCustomEventHandlers(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getEnableCustomEventHandlers());
      newValue = Boolean.toString(baseConfigurationDO.getEnableCustomEventHandlers());
      if (changeAdded == false) {
        changes.add(new AuditChange("enableCustomEventHandlers",propertyType,oldValue,newValue));
      }
    }

    if (!compareReportsEnableReportGeneration(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getReportsEnableReportGeneration());
      newValue = Boolean.toString(baseConfigurationDO.getReportsEnableReportGeneration());
      if (changeAdded == false) {
        changes.add(new AuditChange("reportsEnableReportGeneration",propertyType,oldValue,newValue));
      }
    }

    if (!compareReportsEnableLifeCycleMetrics(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getReportsEnableLifeCycleMetrics());
      newValue = Boolean.toString(baseConfigurationDO.getReportsEnableLifeCycleMetrics());
      if (changeAdded == false) {
        changes.add(new AuditChange("reportsEnableLifeCycleMetrics",propertyType,oldValue,newValue));
      }
    }

    if (!compareNeedPermissionToViewFullUserDetails(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getNeedPermissionToViewFullUserDetails());
      newValue = Boolean.toString(baseConfigurationDO.getNeedPermissionToViewFullUserDetails());
      if (changeAdded == false) {
        changes.add(new AuditChange("needPermissionToViewFullUserDetails",propertyType,oldValue,newValue));
      }
    }

    if (!compareIntegratedAppSecretKey(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getIntegratedAppSecretKey();
      newValue = baseConfigurationDO.getIntegratedAppSecretKey();
      if (changeAdded == false) {
        changes.add(new AuditChange("integratedAppSecretKey",propertyType,oldValue,newValue));
      }
    }

    // The minimum length is an int tagged INTEGER, the same rendering as minimumPasswordLength.
    if (!compareMinimumUsernameLength(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getMinimumUsernameLength());
      newValue = Integer.toString(baseConfigurationDO.getMinimumUsernameLength());
      if (changeAdded == false) {
        changes.add(new AuditChange("minimumUsernameLength",propertyType,oldValue,newValue));
      }
    }

    if (!compareIsWikiWysiwygEditorEnabled(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getIsWikiWysiwygEditorEnabled());
      newValue = Boolean.toString(baseConfigurationDO.getIsWikiWysiwygEditorEnabled());
      if (changeAdded == false) {
        changes.add(new AuditChange("isWikiWysiwygEditorEnabled",propertyType,oldValue,newValue));
      }
    }

    if (!compareMaxNumberReplicaCommandRetransmissions(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getMaxNumberReplicaCommandRetransmissions());
      newValue = Integer.toString(baseConfigurationDO.getMaxNumberReplicaCommandRetransmissions());
      if (changeAdded == false) {
        changes.add(new AuditChange("maxNumberReplicaCommandRetransmissions",propertyType,oldValue,newValue));
      }
    }

    if (!compareUserResourceCacheMaxSizeLimit(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getUserResourceCacheMaxSizeLimit());
      newValue = Integer.toString(baseConfigurationDO.getUserResourceCacheMaxSizeLimit());
      if (changeAdded == false) {
        changes.add(new AuditChange("userResourceCacheMaxSizeLimit",propertyType,oldValue,newValue));
      }
    }

    // The host is a String recorded verbatim.
    if (!compareApplicationHost(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getApplicationHost();
      newValue = baseConfigurationDO.getApplicationHost();
      if (changeAdded == false) {
        changes.add(new AuditChange("applicationHost",propertyType,oldValue,newValue));
      }
    }

    // Each editor setting is its own String block, so switching every editor at once yields one
    // entry per editor.
    if (!compareDiscussionForumEditor(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getDiscussionForumEditor();
      newValue = baseConfigurationDO.getDiscussionForumEditor();
      if (changeAdded == false) {
        changes.add(new AuditChange("discussionForumEditor",propertyType,oldValue,newValue));
      }
    }

    if (!compareDiscussionPostEditor(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getDiscussionPostEditor();
      newValue = baseConfigurationDO.getDiscussionPostEditor();
      if (changeAdded == false) {
        changes.add(new AuditChange("discussionPostEditor",propertyType,oldValue,newValue));
      }
    }

    if (!compareArtifactDescEditor(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getArtifactDescEditor();
      newValue = baseConfigurationDO.getArtifactDescEditor();
      if (changeAdded == false) {
        changes.add(new AuditChange("artifactDescEditor",propertyType,oldValue,newValue));
      }
    }

    if (!comparePlanningFolderDescEditor(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getPlanningFolderDescEditor();
      newValue = baseConfigurationDO.getPlanningFolderDescEditor();
      if (changeAdded == false) {
        changes.add(new AuditChange("planningFolderDescEditor",propertyType,oldValue,newValue));
      }
    }

    if (!compareDocumentTextEditor(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getDocumentTextEditor();
      newValue = baseConfigurationDO.getDocumentTextEditor();
      if (changeAdded == false) {
        changes.add(new AuditChange("documentTextEditor",propertyType,oldValue,newValue));
      }
    }

    if (!compareDatamartEnabled(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getDatamartEnabled());
      newValue = Boolean.toString(baseConfigurationDO.getDatamartEnabled());
      if (changeAdded == false) {
        changes.add(new AuditChange("datamartEnabled",propertyType,oldValue,newValue));
      }
    }

    if (!compareCodeSearchEnabled(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getCodeSearchEnabled());
      newValue = Boolean.toString(baseConfigurationDO.getCodeSearchEnabled());
      if (changeAdded == false) {
        changes.add(new AuditChange("codeSearchEnabled",propertyType,oldValue,newValue));
      }
    }

    // The URL is recorded as stored text. Its format is not checked or normalised here.
    if (!compareCodeSightUrl(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getCodeSightUrl();
      newValue = baseConfigurationDO.getCodeSightUrl();
      if (changeAdded == false) {
        changes.add(new AuditChange("codeSightUrl",propertyType,oldValue,newValue));
      }
    }

    if (!compareCodeSightSearchResultsLimit(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getCodeSightSearchResultsLimit());
      newValue = Integer.toString(baseConfigurationDO.getCodeSightSearchResultsLimit());
      if (changeAdded == false) {
        changes.add(new AuditChange("codeSightSearchResultsLimit",propertyType,oldValue,newValue));
      }
    }

    if (!compareCodeSightAdminUsername(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getCodeSightAdminUsername();
      newValue = baseConfigurationDO.getCodeSightAdminUsername();
      if (changeAdded == false) {
        changes.add(new AuditChange("codeSightAdminUsername",propertyType,oldValue,newValue));
      }
    }

    if (!compareCodeSightAdminPassword(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getCodeSightAdminPassword();
      newValue = baseConfigurationDO.getCodeSightAdminPassword();
      if (changeAdded == false) {
        changes.add(new AuditChange("codeSightAdminPassword",propertyType,oldValue,newValue));
      }
    }

    if (!compareScmUserEncryptedPassword(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getScmUserEncryptedPassword();
      newValue = baseConfigurationDO.getScmUserEncryptedPassword();
      if (changeAdded == false) {
        changes.add(new AuditChange("scmUserEncryptedPassword",propertyType,oldValue,newValue));
      }
    }

    if (!compareScmAdminPassword(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getScmAdminPassword();
      newValue = baseConfigurationDO.getScmAdminPassword();
      if (changeAdded == false) {
        changes.add(new AuditChange("scmAdminPassword",propertyType,oldValue,newValue));
      }
    }

    // The thread count is an int tagged INTEGER, recorded as plain digits.
    if (!compareMaximumConcurrentIndexerThreads(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getMaximumConcurrentIndexerThreads());
      newValue = Integer.toString(baseConfigurationDO.getMaximumConcurrentIndexerThreads());
      if (changeAdded == false) {
        changes.add(new AuditChange("maximumConcurrentIndexerThreads",propertyType,oldValue,newValue));
      }
    }

    if (!compareFilterDropdownMaxSelection(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getFilterDropdownMaxSelection());
      newValue = Integer.toString(baseConfigurationDO.getFilterDropdownMaxSelection());
      if (changeAdded == false) {
        changes.add(new AuditChange("filterDropdownMaxSelection",propertyType,oldValue,newValue));
      }
    }

    if (!compareUserMonitoringRemoveEnabled(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getUserMonitoringRemoveEnabled());
      newValue = Boolean.toString(baseConfigurationDO.getUserMonitoringRemoveEnabled());
      if (changeAdded == false) {
        changes.add(new AuditChange("userMonitoringRemoveEnabled",propertyType,oldValue,newValue));
      }
    }

    if (!comparePlanningBoardSwimLaneLimit(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getPlanningBoardSwimLaneLimit());
      newValue = Integer.toString(baseConfigurationDO.getPlanningBoardSwimLaneLimit());
      if (changeAdded == false) {
        changes.add(new AuditChange("planningBoardSwimLaneLimit",propertyType,oldValue,newValue));
      }
    }

    if (!comparePaginationBatchSize(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getPaginationBatchSize());
      newValue = Integer.toString(baseConfigurationDO.getPaginationBatchSize());
      if (changeAdded == false) {
        changes.add(new AuditChange("paginationBatchSize",propertyType,oldValue,newValue));
      }
    }

    if (!compareIsSoapRedirectPostOnlyMode(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getIsSoapRedirectPostOnlyMode());
      newValue = Boolean.toString(baseConfigurationDO.getIsSoapRedirectPostOnlyMode());
      if (changeAdded == false) {
        changes.add(new AuditChange("isSoapRedirectPostOnlyMode",propertyType,oldValue,newValue));
      }
    }

    if (!compareEnableBccMonitoring(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getEnableBccMonitoring());
      newValue = Boolean.toString(baseConfigurationDO.getEnableBccMonitoring());
      if (changeAdded == false) {
        changes.add(new AuditChange("enableBccMonitoring",propertyType,oldValue,newValue));
      }
    }

    if (!compareBccMailBatchSize(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getBccMailBatchSize());
      newValue = Integer.toString(baseConfigurationDO.getBccMailBatchSize());
      if (changeAdded == false) {
        changes.add(new AuditChange("bccMailBatchSize",propertyType,oldValue,newValue));
      }
    }

    if (!compareOnlySiteAdminCanEditSingleSignOn(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getOnlySiteAdminCanEditSingleSignOn());
      newValue = Boolean.toString(baseConfigurationDO.getOnlySiteAdminCanEditSingleSignOn());
      if (changeAdded == false) {
        changes.add(new AuditChange("onlySiteAdminCanEditSingleSignOn",propertyType,oldValue,newValue));
      }
    }

    // The help topic path is recorded as the raw String, with no path normalisation.
    if (!compareHelpTopicPath(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.STRING;
      oldValue = getHelpTopicPath();
      newValue = baseConfigurationDO.getHelpTopicPath();
      if (changeAdded == false) {
        changes.add(new AuditChange("helpTopicPath",propertyType,oldValue,newValue));
      }
    }

    if (!compareNotifySiteAdminsForSiteActivities(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getNotifySiteAdminsForSiteActivities());
      newValue = Boolean.toString(baseConfigurationDO.getNotifySiteAdminsForSiteActivities());
      if (changeAdded == false) {
        changes.add(new AuditChange("notifySiteAdminsForSiteActivities",propertyType,oldValue,newValue));
      }
    }

    if (!compareSuppressCtfUserNameHeader(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.BOOLEAN;
      oldValue = Boolean.toString(getSuppressCtfUserNameHeader());
      newValue = Boolean.toString(baseConfigurationDO.getSuppressCtfUserNameHeader());
      if (changeAdded == false) {
        changes.add(new AuditChange("suppressCtfUserNameHeader",propertyType,oldValue,newValue));
      }
    }

    // The last block. The timeout is an int tagged INTEGER, recorded as plain digits, and is
    // followed directly by the return.
    if (!compareIndexingTimeout(baseConfigurationDO)) {
      AuditingPropertyType propertyType = null;
      String oldValue = null;
      String newValue = null;
      boolean changeAdded = false;
      propertyType = AuditingPropertyType.INTEGER;
      oldValue = Integer.toString(getIndexingTimeout());
      newValue = Integer.toString(baseConfigurationDO.getIndexingTimeout());
      if (changeAdded == false) {
        changes.add(new AuditChange("indexingTimeout",propertyType,oldValue,newValue));
      }
    }
    // This is the collection obtained from the superclass. It now holds the superclass entries
    // plus one entry per differing property here, added in block order. When no property here
    // differs, it carries only what the superclass put in it.
    return changes;
  }
}
