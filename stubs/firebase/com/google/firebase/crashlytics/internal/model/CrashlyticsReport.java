/*
 * Stand-in for com.google.firebase:firebase-crashlytics (not served by the Maven registry): of the
 * crash report model, only the process details that the app builds.
 */
package com.google.firebase.crashlytics.internal.model;

import androidx.annotation.NonNull;

/**
 * Nests the report model's classes only as far as an immutable ProcessDetails value, which is made
 * through a Builder that requires every field.
 */
public abstract class CrashlyticsReport {

    public abstract static class Session {

        public abstract static class Event {

            public abstract static class Application {

                /** One process of the app: name, pid, importance and whether it is the default one. */
                public static final class ProcessDetails {
                    /**
                     * No equals, hashCode or toString is defined, so two ProcessDetails holding
                     * the same values compare unequal, unlike the library's AutoValue class, which
                     * compares by value.
                     */
                    private final String processName;
                    private final int pid;
                    private final int importance;
                    private final boolean defaultProcess;

                    private ProcessDetails(String processName, int pid, int importance, boolean defaultProcess) {
                        this.processName = processName;
                        this.pid = pid;
                        this.importance = importance;
                        this.defaultProcess = defaultProcess;
                    }

                    @NonNull
                    public String getProcessName() {
                        return processName;
                    }

                    public int getPid() {
                        return pid;
                    }

                    public int getImportance() {
                        return importance;
                    }

                    public boolean isDefaultProcess() {
                        return defaultProcess;
                    }

                    @NonNull
                    public static Builder builder() {
                        return new Builder();
                    }

                    /** Every property must be set before build(). */
                    public static final class Builder {
                        private String processName;
                        private Integer pid;
                        private Integer importance;
                        private Boolean defaultProcess;

                        @NonNull
                        public Builder setProcessName(@NonNull String processName) {
                            if (processName == null) throw new NullPointerException("Null processName");
                            this.processName = processName;
                            return this;
                        }

                        @NonNull
                        public Builder setPid(int pid) {
                            this.pid = pid;
                            return this;
                        }

                        @NonNull
                        public Builder setImportance(int importance) {
                            this.importance = importance;
                            return this;
                        }

                        @NonNull
                        public Builder setDefaultProcess(boolean defaultProcess) {
                            this.defaultProcess = defaultProcess;
                            return this;
                        }

                        @NonNull
                        public ProcessDetails build() {
                            if (processName == null || pid == null || importance == null || defaultProcess == null) {
                                // The message names no property, unlike the library's AutoValue
                                // builder, which lists each missing one.
                                throw new IllegalStateException("Missing required properties");
                            }
                            return new ProcessDetails(processName, pid, importance, defaultProcess);
                        }
                    }
                }
            }
        }
    }
}
