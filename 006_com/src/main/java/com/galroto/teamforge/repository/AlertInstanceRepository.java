/*
 * Pages and counts a project's alerts under every combination of three optional filters: created
 * after a date, phase in a list, and acknowledged or not. Each combination has a derived paging
 * finder and a matching JPQL count query. The count queries are built from the shared COUNTS and
 * GROUP fragments, so a caller picks the pair that fits the filters it has.
 */
package com.galroto.teamforge.repository;

import com.galroto.teamforge.dal.AlertInstance;

import java.util.Date;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.PagingAndSortingRepository;

/**
 * The count queries return rows of phase (String), severity (Constants.Alert.Severity) and count
 * (Long).
 */
public interface AlertInstanceRepository extends PagingAndSortingRepository<AlertInstance, Long> {

    /**
     * Ends in a space and binds the project as ?1, so each filter can be appended as "and ..."
     * using the following numbered parameters.
     */
    String COUNTS = "select a.phase, a.severity, count(a) from AlertInstance a where a.projectId = ?1 ";
    /**
     * Starts with a space so it can follow a filter directly. Grouping by phase and severity
     * yields one row per pair that has alerts. Pairs with no alerts are absent, not zero.
     */
    String GROUP = " group by a.phase, a.severity";

    Page<AlertInstance> findByProjectId(String projectId, Pageable page);

    Page<AlertInstance> findByProjectIdAndDateCreatedAfter(String projectId, Date date, Pageable page);

    Page<AlertInstance> findByProjectIdAndPhaseIn(String projectId, List<String> phases, Pageable page);

    Page<AlertInstance> findByProjectIdAndAcknowledged(String projectId, boolean acknowledged, Pageable page);

    Page<AlertInstance> findByProjectIdAndDateCreatedAfterAndPhaseIn(String projectId, Date date, List<String> phases, Pageable page);

    Page<AlertInstance> findByProjectIdAndDateCreatedAfterAndAcknowledged(String projectId, Date date, boolean acknowledged, Pageable page);

    Page<AlertInstance> findByProjectIdAndPhaseInAndAcknowledged(String projectId, List<String> phases, boolean acknowledged, Pageable page);

    Page<AlertInstance> findByProjectIdAndDateCreatedAfterAndPhaseInAndAcknowledged(String projectId, Date date, List<String> phases, boolean acknowledged, Pageable page);

    @Query(COUNTS + GROUP)
    List<Object[]> getCountsByProjectId(String projectId);

    /**
     * Strictly after: an alert created exactly at the given time is not counted, which matches the
     * DateCreatedAfter finders.
     */
    @Query(COUNTS + "and a.dateCreated > ?2" + GROUP)
    List<Object[]> getCountsByProjectIdAndDateCreatedAfter(String projectId, Date date);

    /**
     * Counting counterpart of findByProjectIdAndPhaseIn, despite the shorter name.
     */
    @Query(COUNTS + "and a.phase in ?2" + GROUP)
    List<Object[]> getCountsByProjectIdAndPhase(String projectId, List<String> phases);

    @Query(COUNTS + "and a.acknowledged = ?2" + GROUP)
    List<Object[]> getCountsByProjectIdAndAcknowledged(String projectId, boolean acknowledged);

    @Query(COUNTS + "and a.dateCreated > ?2 and a.phase in ?3" + GROUP)
    List<Object[]> getCountsByProjectIdAndDateCreatedAfterAndPhaseIn(String projectId, Date date, List<String> phases);

    @Query(COUNTS + "and a.dateCreated > ?2 and a.acknowledged = ?3" + GROUP)
    List<Object[]> getCountsByProjectIdAndDateCreatedAfterAndAcknowledged(String projectId, Date date, boolean acknowledged);

    @Query(COUNTS + "and a.phase in ?2 and a.acknowledged = ?3" + GROUP)
    List<Object[]> getCountsByProjectIdAndPhaseInAndAcknowledged(String projectId, List<String> phases, boolean acknowledged);

    @Query(COUNTS + "and a.dateCreated > ?2 and a.phase in ?3 and a.acknowledged = ?4" + GROUP)
    List<Object[]> getCountsByProjectIdAndDateCreatedAfterAndPhaseInAndAcknowledged(String projectId, Date date, List<String> phases, boolean acknowledged);
}
