/*
 * Maps one registered router daemon to the daemon table. Host name and port together say where it
 * listens, and lastCheckin is stored with both date and time.
 */
package com.galroto.teamforge.dal;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import lombok.Getter;
import lombok.Setter;

/**
 * An event router daemon, by host and port, with the time it last checked in.
 */
@Entity
@Table(name = "daemon")
@Getter
@Setter
public class Daemon extends BaseEntityImpl {

    @Column
    private int port;

    @Column(columnDefinition = "VARCHAR(255)")
    private String hostName;

    @Temporal(TemporalType.TIMESTAMP)
    @Column
    private Date lastCheckin;
}
