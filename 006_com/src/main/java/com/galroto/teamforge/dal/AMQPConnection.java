package com.galroto.teamforge.dal;

import com.galroto.teamforge.utils.ObfuscatorData;
import com.galroto.teamforge.utils.ObfuscatorSettings;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * A RabbitMQ broker the Action Hub uses. The connection type is a CSV of
 * Constants.AMQPConnectionType names. The password is stored obfuscated: a password set once the
 * obfuscator settings are known is obfuscated at once, one set before is obfuscated when the
 * settings are given. It is never written out as JSON.
 */
@Entity
@Table(name = "amqp_connection")
public class AMQPConnection extends BaseEntityImpl {

    @Column(columnDefinition = "VARCHAR(255)")
    private String amqp_user;

    /**
     * WRITE_ONLY lets JSON input set the password while JSON output leaves it out.
     */
    @Column(columnDefinition = "VARCHAR(255)")
    @JsonProperty(access = JsonProperty.Access.WRITE_ONLY)
    private String amqp_pass;

    @Column(columnDefinition = "VARCHAR(255)")
    private String amqp_url;

    @Column(columnDefinition = "VARCHAR(255)")
    private String connectionType;

    @Transient
    @JsonIgnore
    private ObfuscatorSettings obfSettings;

    /**
     * Objects built here start without settings, so setAmqp_pass stores its argument unchanged
     * until setObfSettings is called.
     */
    public AMQPConnection() {
    }

    public AMQPConnection(ObfuscatorSettings obfSettings) {
        this.obfSettings = obfSettings;
    }

    public String getAmqp_user() {
        return amqp_user;
    }

    public void setAmqp_user(String amqp_user) {
        this.amqp_user = amqp_user;
    }

    /**
     * The stored, obfuscated password.
     */
    public String getAmqp_pass() {
        return amqp_pass;
    }

    public void setAmqp_pass(String amqp_pass) {
        // With settings present, the value is converted at once; the result must still fit the
        // VARCHAR(255) column.
        this.amqp_pass = obfSettings == null ? amqp_pass : new ObfuscatorData(obfSettings).obfuscate(amqp_pass);
    }

    public String getAmqp_url() {
        return amqp_url;
    }

    public void setAmqp_url(String amqp_url) {
        this.amqp_url = amqp_url;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    /**
     * JsonIgnore keeps JSON input from setting this.
     */
    @JsonIgnore
    public void setObfSettings(ObfuscatorSettings obfSettings) {
        this.obfSettings = obfSettings;
        // A null password is left as null; a password already present is converted with the new
        // settings.
        if (amqp_pass != null) {
            amqp_pass = new ObfuscatorData(obfSettings).obfuscate(amqp_pass);
        }
    }
}
