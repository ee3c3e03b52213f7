/*
 * Holds a fixed lookup from EducationLevel values to the offerwall Education enum.
 */
package ads.mediation;

import com.fyber.fairbid.ads.offerwall.user.Education;

import java.util.Map;

import id.MapFactory;
import kotlin.Pair;
import user.EducationLevel;

public final class EducationMapping {
    /**
     * Several levels collapse onto OTHER: other, none, in_college, some_college and associates all
     * map there. Only high_school, bachelors, masters and doctorate get a distinct value:
     * HIGHSCHOOL, BACHELOR, MASTER and PHD. A level missing from these nine pairs has no entry, so
     * a lookup for it yields whatever the map returns for absent keys.
     */
    public static final Map<EducationLevel, Education> educationByDegree = MapFactory.mapOf(
            new Pair<EducationLevel, Education>(EducationLevel.other, Education.OTHER),
            new Pair<EducationLevel, Education>(EducationLevel.none, Education.OTHER),
            new Pair<EducationLevel, Education>(EducationLevel.high_school, Education.HIGHSCHOOL),
            new Pair<EducationLevel, Education>(EducationLevel.in_college, Education.OTHER),
            new Pair<EducationLevel, Education>(EducationLevel.some_college, Education.OTHER),
            new Pair<EducationLevel, Education>(EducationLevel.associates, Education.OTHER),
            new Pair<EducationLevel, Education>(EducationLevel.bachelors, Education.BACHELOR),
            new Pair<EducationLevel, Education>(EducationLevel.masters, Education.MASTER),
            new Pair<EducationLevel, Education>(EducationLevel.doctorate, Education.PHD));

}
