/*
 * Lists the categories the diary tracks mastery for, each with a plural label for display; the
 * examination handler looks up mastery under POISON, ILLNESS, POTION and ALCOHOL.
 */
package net.mcreator.anapothecarysdairy.diary;

public enum SubstanceType {

    HERB,
    DANGEROUS_HERB,
    MUSHROOM,
    MINERAL,
    ANIMAL_INGREDIENT,
    UTILITY_INGREDIENT,
    POISON,
    MEDICINE,
    ILLNESS,
    POTION,
    STEW,
    ALCOHOL;

    /**
     * The switch expression must cover every constant, so a new constant without a case fails to
     * compile; note that STEW is labelled Tonics.
     */
    public String getDisplayName() {
        return switch (this) {
            case HERB -> "Herbs";
            case DANGEROUS_HERB -> "Dangerous Herbs";
            case MUSHROOM -> "Mushrooms";
            case MINERAL -> "Minerals";
            case ANIMAL_INGREDIENT -> "Animal Ingredients";
            case UTILITY_INGREDIENT -> "Utility Ingredients";
            case POISON -> "Poisons";
            case MEDICINE -> "Medicines";
            case ILLNESS -> "Illnesses";
            case POTION -> "Potions";
            case STEW -> "Tonics";
            case ALCOHOL -> "Alcohol";
        };
    }
}
