/*
 * Decides whether the old-style detection in a session directory still counts, using the
 * migrator's timestamp and duration limit. It picks the first detection that ForegroundDirFilter
 * accepts and reads its '-fg' or '-bg' state and its time from the file name. If the detection is
 * recent enough and eligible, it renames the file to '<time>-vld'. Otherwise it strips the
 * '<state>-osd' marker. It returns Unit in every case and swallows failures.
 */
package app.termination.migration;

import base.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import crash.ui.SessionConfig;
import app.render.FileRenamer;
import files.TerminationFiles;
import filters.ForegroundDirFilter;
import kotlin.jvm.functions.Function1;
import java.io.File;
import limits.DurationLimit;
import bugs.BugRepository;
import kotlin.ResultKt;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// Bound reference to TerminationMigrator#validateOldDetection: marks a recent old detection as valid or drops its marker.
public final class OldDetectionValidator extends AdaptedFunctionReference implements Function1 {

    public OldDetectionValidator(Object obj) {
        super(1, obj, TerminationMigrator.class, "validateOldDetection", "validateOldDetection-CmtIpJM(Ljava/io/File;)Lkotlin/Result;", 8);
    }

    @Override
    public final Object invoke(Object p0) {
        File p02 = (File) p0;
        Intrinsics.checkNotNullParameter(p02, "p0");
        TerminationMigrator migrator = (TerminationMigrator) this.receiver;
        Number number = migrator.timestamp;
        // With no migrator timestamp, no detection is touched.
        if (number != null) {
            long longValue = number.longValue();
            try {
                File d = TerminationFiles.detectionDirOf(p02);
                if (!d.exists()) {
                    d = null;
                }
                File[] files;
                File firstOrNull = (d == null || (files = d.listFiles(new ForegroundDirFilter())) == null) ? null : ArraysKt.firstOrNull(files);
                if (firstOrNull != null) {
                    String detectionName = firstOrNull.getName();
                    Intrinsics.checkNotNullExpressionValue(detectionName, "name");
                    Boolean isForegroundDetection = StringsKt.startsWith(detectionName, "-fg", false);
                    if (!isForegroundDetection) {
                        isForegroundDetection = null;
                    }
                    // A name starting with '-fg' selects the foreground state and suffix. Any
                    // other name falls back to the background state with '-bg'.
                    Pair pair = isForegroundDetection == null ? null : new Pair<>(Boolean.TRUE, "-fg");
                    if (pair == null) {
                        pair = new Pair<>(Boolean.FALSE, "-bg");
                    }
                    boolean booleanValue = ((Boolean) pair.first).booleanValue();
                    String str = (String) pair.second;
                    String name = firstOrNull.getName();
                    Intrinsics.checkNotNullExpressionValue(name, "name");
                    // The time is whatever follows '<state>-osd': '-fg-osd1500' gives 1500. A name
                    // without that text is parsed whole, and if it is not numeric the exception is
                    // caught below.
                    long parseLong = Long.parseLong(StringsKt.substringAfter(name, str + "-osd", name));
                    boolean eligible;
                    // A foreground session accepts either kind of detection. A background session
                    // accepts only one recorded in the foreground.
                    if (!TerminationMigrator.isForeground(p02)) {
                        BugRepository.log("Trm Migrator-> detection on foreground " + booleanValue);
                        eligible = booleanValue;
                    } else {
                        eligible = true;
                    }
                    SessionConfig sessionConfig = migrator.config;
                    // The gap must be strictly positive and no more than maxDurationMs. With
                    // timestamp 5000 and detection 1500 the gap is 3500, which is valid under a
                    // 4000 limit. A gap of 0, a negative gap, or a gap over the limit is invalid.
                    long j = longValue - parseLong;
                    boolean z;
                    if (j > 0) {
                        z = j <= ((DurationLimit) sessionConfig.limit).maxDurationMs();
                    } else {
                        z = false;
                    }
                    Boolean valueOf = Boolean.valueOf(z);
                    Boolean bool = valueOf.booleanValue() && eligible ? valueOf : null;
                    Unit validated = null;
                    if (bool != null) {
                        bool.booleanValue();
                        Intrinsics.checkNotNullParameter(str, "stateSuffix");
                        String name2 = firstOrNull.getName();
                        Intrinsics.checkNotNullExpressionValue(name2, "name");
                        // The new name is the time plus '-vld', for example '1500-vld'. This is
                        // the form DetectionMigrator parses back with substringBefore.
                        FileRenamer.rename(firstOrNull, StringsKt.substringAfter(name2, str + "-osd", name2) + "-vld");
                        BugRepository.log("Trm Migrator-> Marked " + firstOrNull.getAbsolutePath() + " as valid");
                        validated = Unit.INSTANCE;
                    }
                    if (validated == null) {
                        BugRepository.log("Trm Migrator-> Detection " + firstOrNull.getAbsolutePath() + " is not valid");
                        // A detection that is stale, from the future or ineligible loses its
                        // '<state>-osd' marker.
                        TerminationFiles.removeMarker(firstOrNull, str + "-osd");
                    }
                }
            } catch (Throwable t) {
                // The failure is swallowed, and the method still returns Unit.
                ResultKt.createFailure(t);
            }
        }
        return Unit.INSTANCE;
    }
}
