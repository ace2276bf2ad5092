package app.screen;

/**
 * 스크린에 대한 정보(크기 따위)를 나타내는 모델입니다.
 */
public interface ScreenMetrics {

    /**
     * Implementations supply both values as floats; this interface keeps no state.
     */
    float getScreenHeight();

    float getMaxHeightRatio();

}
