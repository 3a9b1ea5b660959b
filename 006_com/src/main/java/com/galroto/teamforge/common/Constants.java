/*
 * Groups constants and enums shared across the server, nested in holder classes by area: AMQP,
 * workflow systems, rules, alerts, permissions, date formats and auditing. Most enums are used
 * through their constant names, so spelling and case matter. Permission and the audit enums also
 * carry a separate display string.
 */
package com.galroto.teamforge.common;

/**
 * Names and values shared by the Action Hub server.
 */
public class Constants {

    /**
     * Name of the HTTP request header.
     */
    public static final String COOKIE = "Cookie";
    public static final String NOTAPPLICABLE = "N/A";

    public enum SenderType {
        Manual, Daemon
    }

    public enum AMQPConnectionType {
        Receiver, Publisher
    }

    /**
     * Event source types. Event is the Action Hub's own alerts, Manual a button click.
     */
    public enum SourceType {
        /**
         * Names are case sensitive: SourceType.valueOf("Commit") works, while valueOf("commit")
         * throws IllegalArgumentException.
         */
        Commit, CommitCTF, Build, Review, WorkItem, XDS, Event, Manual
    }

    public static class AMQP {
        /**
         * The TTL inside is in milliseconds, so 60000 means 60 seconds.
         */
        public static class QueueArgumentValues {
            /** Requests to a workflow system expire after this long unanswered. */
            public static final int Message_TTL__Milliseconds = 60000;
        }
    }

    public static class WorkflowSystem {
        public enum RequestType {
            Heartbeat, GetActions
        }

        /**
         * Routing key prefixes: ws for action messages to a workflow system, actions for requests
         * (RPC) to it.
         */
        public enum RoutingPrefix {
            /**
             * Lowercase, so name() yields the prefix as written, for example ws.
             */
            ws, actions
        }
    }

    public static class Rule {
        /** The CSV values of a rule's type. */
        public enum RuleType {
            Action, Alert
        }

        public enum EnabledOptions {
            All, Enabled, Disabled
        }

        public enum MatchDuration {
            Seconds, Minutes, Hours
        }
    }

    public static class Alert {
        public enum Severity {
            /**
             * Declared from High to Info, so High has ordinal 0 and Info has ordinal 3.
             */
            High, Medium, Low, Info
        }

        public enum Phase {
            Plan, Code, Build, Test, Deploy, Operate, Security, Compliance
        }

        public enum Acknowledgement {
            Active, Dismissed
        }
    }

    public static class IAF {
        /**
         * Permissions on the Action Hub as an integrated application, lowest first. The string is
         * the operation name used in the permission name.
         */
        public enum Permission {
            /**
             * Declaration order sets the ranking: compareTo puts Admin (ordinal 2) above Execute
             * (1) and View (0).
             */
            View("VIEW"), Execute("EXECUTE"), Admin("ADMIN");

            private final String operation;

            Permission(String operation) {
                this.operation = operation;
            }

            /**
             * String concatenation therefore gives the operation: "" + Admin is ADMIN, while
             * name() still returns Admin.
             */
            @Override
            public String toString() {
                return operation;
            }
        }
    }

    public static class DateFormat {
        public static final String DATE = "yyyy-MM-dd";
        /**
         * Patterns in Java date-format syntax. HH is the 24-hour hour, so this pattern keeps the
         * date and hour and drops the minutes.
         */
        public static final String DateWithHour = "yyyy-MM-dd HH";
        public static final String DATETIME_TIME_ZONE = "yyyy-MM-dd HH:mm:ss z";
    }

    public static class Audit {
        public enum Types {
            /**
             * getType returns Rule while name() returns RULE.
             */
            RULE("Rule");

            private final String type;

            Types(String type) {
                this.type = type;
            }

            public String getType() {
                return type;
            }
        }

        public enum Operation {
            /**
             * getOperation gives the capitalised word; for example, IMPORT yields Import.
             */
            CREATE("Create"), UPDATE("Update"), DELETE("Delete"), IMPORT("Import");

            private final String operation;

            Operation(String operation) {
                this.operation = operation;
            }

            public String getOperation() {
                return operation;
            }
        }

        /** Rule fields that are not audited. */
        public enum IgnorePropertyAudit {
            /**
             * The constants are spelled exactly like the field names they stand for, including
             * serialVersionUID.
             */
            log, serialVersionUID, dateCreated, lastModDate, matches
        }

        /** Rule fields audited in their own way. */
        public enum SpecialPropertyAudit {
            scope, sourceSystemId, targetToolId, arguments, alertDefinition, rule
        }

        /** Alert definition fields that are not audited. */
        public enum IgnoreAlertDefinitionPropertyAudit {
            rule
        }
    }
}
