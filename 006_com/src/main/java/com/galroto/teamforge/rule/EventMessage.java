/*
 * Parses the event JSON once in the constructor and answers dotted-path lookups from the parsed
 * tree; getValue and getSystemId take the first result of getValues. getPreviousValue reads the
 * stored value under a source/item/path key and queues the current value. postProcessing writes
 * that queue to the store and then empties it, so it must run after all rules have evaluated the
 * event, or the next event is compared against older values.
 */
package com.galroto.teamforge.rule;

import com.galroto.teamforge.dal.PropertyValue;
import com.galroto.teamforge.repository.PropertyValueRepository;
import com.galroto.teamforge.repository.RegistrySettingRepository;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An event (JSON) that rules are evaluated against. Properties are read by dotted path, e.g.
 * "commit_data.message"; a path through an array yields the values of all its elements.
 * <p>
 * For "has changed" criteria the last value seen of a property is kept in the property value
 * store, per source (source_association_key), item (the "id" next to the path's first part, e.g.
 * work_item.id) and property. Values read as previous during evaluation are stored as the new
 * last values by postProcessing, once all rules have seen the event. Without a store there are no
 * previous values. The registry settings are not needed here.
 */
public class EventMessage {

    private static final Logger log = LoggerFactory.getLogger(EventMessage.class);

    private final String message;
    private final PropertyValueRepository propertyValueCache;
    /**
     * Keyed by cache key in first-read order; a repeated key keeps its place and takes the latest
     * value.
     */
    private final Map<String, String> valuesToStore = new LinkedHashMap<>();
    private JsonNode root;

    public EventMessage(String message, PropertyValueRepository propertyValueCache,
            RegistrySettingRepository registrySettings) {
        this.message = message;
        this.propertyValueCache = propertyValueCache;
        try {
            this.root = new ObjectMapper().readTree(message);
        } catch (IOException e) {
            // A parse failure is logged, not thrown: root stays null and every lookup returns an
            // empty list.
            log.error("Event message is not JSON", e);
        }
    }

    /**
     * The source association key of the event, or null.
     */
    public String getSystemId() {
        List<String> ids = getValues("source_association_key");
        return ids.isEmpty() ? null : ids.get(0);
    }

    /**
     * All values at the dotted path, as text; none when the path is missing.
     */
    public List<String> getValues(String propertyName) {
        if (root == null || propertyName == null) {
            return Collections.emptyList();
        }
        List<JsonNode> nodes = Collections.singletonList(root);
        // Each part moves every current node down one level, and an array is walked element by
        // element; e.g. {"a":[{"b":1},{"b":2}]} with "a.b" goes from [root] to [the array] to [1,
        // 2], giving "1" and "2".
        for (String part : propertyName.split("\\.")) {
            List<JsonNode> next = new ArrayList<>();
            for (JsonNode node : nodes) {
                for (JsonNode element : node.isArray() ? node : Collections.singletonList(node)) {
                    JsonNode child = element.get(part.trim());
                    if (child != null && !child.isNull()) {
                        next.add(child);
                    }
                }
            }
            nodes = next;
        }
        List<String> values = new ArrayList<>();
        for (JsonNode node : nodes) {
            // Arrays at the end of the path are flattened one level; scalars become their text,
            // objects and nested arrays their JSON form.
            for (JsonNode element : node.isArray() ? node : Collections.singletonList(node)) {
                values.add(element.isValueNode() ? element.asText() : element.toString());
            }
        }
        return values;
    }

    /**
     * The first value at the dotted path, or null.
     */
    public String getValue(String propertyName) {
        List<String> values = getValues(propertyName);
        return values.isEmpty() ? null : values.get(0);
    }

    /**
     * The value the property had in the last event of the same item, or null if none was seen.
     * The current value is remembered for postProcessing.
     */
    public String getPreviousValue(String propertyName) {
        if (propertyValueCache == null) {
            return null;
        }
        String key = getCacheKey(propertyName);
        // The current value is queued before the lookup, and only postProcessing writes the store,
        // so every criterion on the same property sees the same previous value within one event.
        valuesToStore.put(key, getValue(propertyName));
        PropertyValue previous = propertyValueCache.findByName(key);
        return previous == null ? null : previous.getValue();
    }

    private String getCacheKey(String propertyName) {
        // The item id is the "id" next to the path's first part; e.g. source "s1", path
        // "work_item.status_id" and work_item.id 42 give "s1/42/work_item.status_id". A missing
        // source or id appears as the text null in the key.
        String itemId = getValue(propertyName.split("\\.")[0].trim() + ".id");
        return getSystemId() + "/" + itemId + "/" + propertyName;
    }

    /**
     * Stores the current values of the properties read as previous, for the next event.
     */
    public void postProcessing() {
        for (Map.Entry<String, String> entry : valuesToStore.entrySet()) {
            // Updates the entry if found, else creates it; a null current value is stored too, so
            // a vanished property reads as null next time.
            PropertyValue value = propertyValueCache.findByName(entry.getKey());
            if (value == null) {
                value = new PropertyValue();
                value.setName(entry.getKey());
            }
            value.setValue(entry.getValue());
            propertyValueCache.save(value);
        }
        valuesToStore.clear();
    }

    @Override
    public String toString() {
        return message;
    }
}
