/*
 * Turns registry settings into the property lists and operator labels that callers need, each with
 * a built-in default that the repository lookup receives, and writes changed mapping values back.
 * The property lists are stored as comma-separated strings and split into names. The criteria
 * operators are stored as a JSON object whose key order is kept.
 */
package com.galroto.teamforge.actionhub.services;

import com.galroto.teamforge.common.Constants;
import com.galroto.teamforge.dal.RegistrySetting;
import com.galroto.teamforge.repository.RegistrySettingRepository;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RegistrySettingService extends BaseService<RegistrySetting> {
  private static final Logger log = LoggerFactory.getLogger(RegistrySettingService.class);

  @Autowired
  private RegistrySettingRepository registryRepo;

  /**
   * Maps a source type name to the list of message property paths it exposes. Enum valueOf throws
   * IllegalArgumentException for an unknown name and NullPointerException for null before the
   * switch runs. The default branch therefore only catches enum constants not listed here, and in
   * that case null is returned.
   */
  public List<String> getPropertiesForSourceType(String sourceType) {
    List<String> messageProperties = null;
    switch (Constants.SourceType.valueOf(sourceType)) {
    case CommitCTF:
      // The split does not trim, so a stored value such as "a, b" yields the names "a" and " b",
      // and trailing empty items are dropped. Arrays.asList returns a fixed-size list that callers
      // cannot add to.
      messageProperties = Arrays.asList(
          registryRepo.GetStringSettingByName("CommitMessageProperties",
              "api_version,commit_data.repo_id,commit_data.revision_id,commit_data.branch_name,"
                  + "commit_data.type,commit_data.message,commit_data.changes.path,commit_data.changes.action,"
                  + "commit_data.event_time,commit_data.created_by",
              true).split(","));
      break;
    case Build:
      messageProperties = Arrays.asList(
          registryRepo.GetStringSettingByName("BuildMessageProperties",
              "api_version,build_data.remote_id,build_data.event_time,build_data.duration,build_data.build_url,"
                  + "build_data.created_by,build_data.status.type,build_data.status.name,build_data.test_results.passed_count,"
                  + "build_data.test_results.failed_count,build_data.test_results.ignored_count,build_data.test_results.url,"
                  + "build_data.revisions.revision,build_data.revisions.repository_url",
              true).split(","));
      break;
    case Review:
      messageProperties = Arrays.asList(
          registryRepo.GetStringSettingByName("ReviewMessageProperties",
              "api_version,request_data.remote_id,request_data.link,request_data.summary,request_data.description,"
                  + "request_data.status.type,request_data.status.name,request_data.event_time,request_data.created_by,"
                  + "request_data.updated_by,request_data.files.revision,request_data.files.file,request_data.files.repository_url,"
                  + "request_data.reviewers.username,request_data.reviewers.link",
              true).split(","));
      break;
    case WorkItem:
      messageProperties = Arrays.asList(
          registryRepo.GetStringSettingByName("WorkItemMessageProperties",
              "api_version,work_item.created_by,work_item.updated_by,work_item.summary,work_item.id,work_item.description,"
                  + "work_item.status_id,work_item.event_time,work_item.closed,work_item.deleted,work_item.tracker_id,"
                  + "work_item.priority,work_item.assigned_to,work_item.creation_time,work_item.tags",
              true).split(","));
      break;
    // Event sources read the AlertInstanceProperties setting, so their names are alert instance
    // paths rather than message data paths.
    case Event:
      messageProperties = Arrays
          .asList(
              registryRepo
                  .GetStringSettingByName(
                      "AlertInstanceProperties",
                      "alert_instance.name,alert_instance.event_id,alert_instance.details,alert_instance.source_id,"
                          + "alert_instance.source_name,alert_instance.value_stream,alert_instance.severity,alert_instance.phase",
                      true)
              .split(","));
      break;
    default:
      // Logs the error and falls through, so the method returns null.
      log.error("Unsupported Source Type :" + sourceType);
      break;
    }
    return messageProperties;
  }

  /**
   * Builds an ordered map from criteria keys to display labels. The LinkedHashMap keeps the JSON
   * field order, so the labels come out in the order the setting lists them.
   */
  public Map<String, String> getRuleCriteriaOperators() {
    ObjectMapper mapper = new ObjectMapper();
    Map<String, String> ruleCriteriaOperatorsMap = new LinkedHashMap<String, String>();
    String ruleCriteriaOperators = registryRepo.GetStringSettingByName("RuleCriteriaOperators",
        "{\".EqualsCriteria\" : \"Equals\"," + "\".ContainsCriteria\" : \"Contains\","
            + "\".StartsWithCriteria\" : \"Starts With\"," + "\".EndsWithCriteria\" : \"Ends With\","
            + "\".MatchesCriteria\" : \"Matches Regular Expression\"," + "\".GreaterThanCriteria\" : \"Greater Than\","
            + "\".LessThanCriteria\" : \"Less Than\"," + "\".HasChangedCriteria\" : \"Has Changed\","
            + "\".HasChangedFromCriteria\" : \"Has Changed From\"," + "\".HasChangedToCriteria\" : \"Has Changed To\","
            + "\".NotEqualsCriteria\" : \"Does Not Equal\"," + "\".NotContainsCriteria\" : \"Does Not Contain\","
            + "\".NotStartsWithCriteria\" : \"Does Not Start With\"," + "\".NotEndsWithCriteria\" : \"Does Not End With\","
            + "\".NotMatchesCriteria\" : \"Does Not Match Regular Expression\","
            + "\".NotGreaterThanCriteria\" : \"Is Not Greater Than\"," + "\".NotLessThanCriteria\" : \"Is Not Less Than\","
            + "\".NotHasChangedCriteria\" : \"Has Not Changed\"," + "\".NotHasChangedFromCriteria\" : \"Has Not Changed From\","
            + "\".NotHasChangedToCriteria\" : \"Has Not Changed To\"," + "\".MatchesAnyCriteria\" : \"Matches Any\""
            + "}",
        true);

    try {
      JsonNode ruleCriteriaOperatorsJson = mapper.readValue(ruleCriteriaOperators, JsonNode.class);
      Iterator<String> it = ruleCriteriaOperatorsJson.fieldNames();
      while (it.hasNext()) {
        String key = it.next();
        // textValue yields null for a value that is not a string, so an entry with a number maps
        // its key to null.
        ruleCriteriaOperatorsMap.put(key, ruleCriteriaOperatorsJson.get(key).textValue());
      }
    } catch (IOException e) {
      log.error("Invalid JSON String for Rule Criteria Operators :", e);
    }

    return ruleCriteriaOperatorsMap;
  }

  /**
   * Overwrites the stored setting named key when it differs from value. The lookup passes value as
   * its default, so when the read returns value itself nothing is saved. StringUtils.equals also
   * treats two nulls as equal.
   */
  public void updateMappingValue(String key, String value) {
    String mappingValue = registryRepo.GetStringSettingByName(key, value, true);
    if (!StringUtils.equals(mappingValue, value)) {
      RegistrySetting existingSetting = registryRepo.findByName(key);
      // Only an existing row is updated; when findByName returns null, no new setting is created.
      if (existingSetting != null) {
        existingSetting.setValue(value);
        registryRepo.save(existingSetting);
      }
    }
  }
}
