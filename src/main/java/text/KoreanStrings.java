/*
 * Supplies the Korean text for each LocalizedStrings entry it overrides, one method per entry,
 * most returning a fixed literal. Entries that take arguments build their text in one of two ways:
 * plain Java concatenation, or passing the value and its pieces to TemplateFormatter,
 * SuffixAppender or StringJoiner. The class has no instance fields, so any instance, including the
 * shared INSTANCE, returns identical text and needs no call order or setup. A second constructor
 * takes a locale and a CharSequence and prepares a word BreakIterator over the whole text.
 */
package text;

import helpers.StringJoiner;
import app.common.Disposable;
import app.localization.LocalizedStrings;
import navigation.TemplateFormatter;
import kotlin.jvm.internal.Intrinsics;
import strings.SuffixAppender;

import androidx.compose.ui.text.android.CharSequenceCharacterIterator;

import java.text.BreakIterator;
import java.util.Locale;

/**
 * Being final, this class holds the final Korean wording for each entry it overrides; changing a
 * phrase means editing the literal here, since no subclass can override it.
 */
public final class KoreanStrings implements LocalizedStrings {
    public static Disposable disposable;
    public static KoreanStrings cachedInstance;
    /**
     * Created once during class initialization and shared by callers. Because no method reads or
     * writes per-object state, threads can share it without locking.
     */
    public static final KoreanStrings INSTANCE = new KoreanStrings();

    /**
     * Sets nothing up; an object built here answers every method exactly as INSTANCE does, because
     * all results come from literals or arguments.
     */
    public KoreanStrings() {
    }

    @Override // localization.LocalizedStrings
    public String swipeEndTimeHint() {
        // Hint for the end handle moved by vertical swipes. swipeStartTime and swipeTrimRegion
        // differ only in what they name, and the double-tap variants describe horizontal dragging
        // instead.
        return "종료 시간을 조정하려면 위 또는 아래로 스와이프하세요";
    }

    @Override // localization.LocalizedStrings
    public String createClipToDismiss() {
        // Fixed sentence with no placeholders, so it is returned unchanged whatever the app state.
        return "이 메시지를 해제하려면 클립을 만드세요";
    }

    @Override // localization.LocalizedStrings
    public String oneClipSelected() {
        // Singular form with the count 1 written into the literal; other counts go through
        // formatClipsSelected, whose suffix repeats this wording after the number. The trailing …
        // is the single ellipsis character U+2026, not three dots, so it counts as one character.
        return "1개 클립을 선택함…";
    }

    @Override // localization.LocalizedStrings
    public String mute() {
        // unmute returns this same word followed by 해제, so the two toggle labels share their first
        // word.
        return "음소거";
    }

    @Override // localization.LocalizedStrings
    public String filterGameDisabled(String gameName) {
        // Passes gameName twice, once next to the parameter name gameName and once as the leading
        // piece, with the Korean suffix after it; this matches Korean order, where the name comes
        // before the descriptor. filterGameEnabled differs only in its last word.
        return TemplateFormatter.a(gameName, "gameName", gameName, " 클립 필터링 비활성화됨");
    }

    @Override // localization.LocalizedStrings
    public String delete() {
        return "삭제";
    }

    @Override // localization.LocalizedStrings
    public String formatSeconds(String seconds) {
        // Plain concatenation puts the unit 초 right after the number with no space, so "30" gives
        // "30초". A null argument becomes "null초" because Java string concatenation prints null and
        // this method makes no check.
        return seconds + "초";
    }

    @Override // localization.LocalizedStrings
    public String addToDevice() {
        return "장치에 추가";
    }

    @Override // localization.LocalizedStrings
    public String conversations() {
        return "대화";
    }

    @Override // localization.LocalizedStrings
    public String clipPromoText() {
        return "게임 속 특별한 순간을 클립으로 만들어 친구들과 공유하세요!";
    }

    @Override // localization.LocalizedStrings
    public String formatBytes(String fileSizeBytes) {
        // Hands SuffixAppender the number first and the Korean unit word second. formatKilobytes,
        // formatMegabytes and formatGigabytes use the same call with Latin unit letters instead.
        return SuffixAppender.a(fileSizeBytes, "바이트");
    }

    @Override // localization.LocalizedStrings
    public String fenrotixLabel() {
        return "Post Party";
    }

    @Override // localization.LocalizedStrings
    public String hashtagPromptText() {
        return "클립에 #postparty를 해시태그하여 저희 팀의 추천을 받을 기회를 잡으세요!";
    }

    @Override // localization.LocalizedStrings
    public String stickers() {
        return "스티커";
    }

    @Override // localization.LocalizedStrings
    public String send() {
        return "보내기";
    }

    @Override // localization.LocalizedStrings
    public String minimumCharactersHint() {
        // The minimum of 2 exists only in this wording; nothing in this class checks any input
        // length.
        return "최소한 2자를 입력해 주세요";
    }

    @Override // localization.LocalizedStrings
    public String share() {
        return "공유";
    }

    @Override // localization.LocalizedStrings
    public String clippingAvailable() {
        // Differs from clipAvailable, which describes a single clip, and is a separate entry, so
        // editing one never changes the other.
        return "클립 만들기 이용 가능";
    }

    @Override // localization.LocalizedStrings
    public String requiresLogin() {
        return "사용자 로그인 필요";
    }

    @Override // localization.LocalizedStrings
    public String favoriteClip() {
        // favoriteClipLabel returns the same text, and unfavoriteClip and unfavoriteClipLabel
        // share their own text; each pair has to be reworded separately if the labels change.
        return "클립 즐겨찾기";
    }

    @Override // localization.LocalizedStrings
    public String appendPluralS(String seconds) {
        // Returns the same text as formatSeconds. Korean adds no plural ending, so a count of 1 or
        // 5 yields "1초" or "5초" alike, with the unit directly after the number.
        return seconds + "초";
    }

    @Override // localization.LocalizedStrings
    public String createHighlightReel() {
        return "하이라이트 릴 만들기";
    }

    @Override // localization.LocalizedStrings
    public String accountOptions() {
        return "계정 옵션";
    }

    @Override // localization.LocalizedStrings
    public String upToDate() {
        return "최신";
    }

    @Override // localization.LocalizedStrings
    public String contactSupportHint() {
        return "지원팀에 문의하려면 여기를 탭하세요";
    }

    @Override // localization.LocalizedStrings
    public String igStories() {
        return "IG Stories";
    }

    @Override // localization.LocalizedStrings
    public String selectClips() {
        return "클립 선택";
    }

    @Override // localization.LocalizedStrings
    public String bugFollowUpText() {
        return "이 버그나 문제를 조사하겠습니다. 추가로 도움이 필요하시면 설정에서 지원센터로 가세요.";
    }

    @Override // localization.LocalizedStrings
    public String unfavoriteClip() {
        return "클립 즐겨찾기 해제";
    }

    @Override // localization.LocalizedStrings
    public String swipeTrimRegion() {
        return "잘린 영역을 조정하려면 위 또는 아래로 스와이프하세요";
    }

    @Override // localization.LocalizedStrings
    public String deleteSticker() {
        return "스티커 삭제";
    }

    @Override // localization.LocalizedStrings
    public String oneNewClip() {
        // Singular literal with the count fixed at 1; no plural counterpart taking a number
        // appears in this class.
        return "1개의 새 클립";
    }

    @Override // localization.LocalizedStrings
    public String selectFromGallery() {
        return "갤러리에서 파일 선택";
    }

    @Override // localization.LocalizedStrings
    public String cancel() {
        // One of eight methods returning exactly 취소, along with cancelButton, cancelAction,
        // cancelLabel, cancelCaps, cancelPrompt, cancelHighlight and discard. Each is its own
        // interface entry, so rewording one leaves the others unchanged.
        return "취소";
    }

    @Override // localization.LocalizedStrings
    public String shortDateWithYearFormat() {
        // Date pattern in the usual Java letter syntax: yyyy is the four-digit year, MMM the short
        // month and a single d the day without zero padding, so day 5 prints as 5일. Only ASCII
        // letters are pattern letters, so the Hangul characters pass through as literal text
        // without quotes.
        return "yyyy년 MMM d일";
    }

    @Override // localization.LocalizedStrings
    public String fenrotixTeam() {
        return "Fenrotix 팀";
    }

    @Override // localization.LocalizedStrings
    public String instagram() {
        return "Instagram";
    }

    @Override // localization.LocalizedStrings
    public String ageQuestion() {
        // The age 14 is fixed text; no age value is read or compared in this class.
        return "만 14세 이상인가요?";
    }

    @Override // localization.LocalizedStrings
    public String savedToDevice() {
        // Success message; savedToDeviceFailed is its failure counterpart, and saveToDevice and
        // saveToDeviceAction return the shared action label.
        return "장치에 저장됨";
    }

    @Override // localization.LocalizedStrings
    public String gameClipTitle(String gameName) {
        // Same template shape as filterGameDisabled: value next to the name gameName, then the
        // value as the leading piece, then a suffix that starts with a space so the name and word
        // stay apart.
        return TemplateFormatter.a(gameName, "gameName", gameName, " 클립");
    }

    @Override // localization.LocalizedStrings
    public String notificationSettings() {
        return "알림 설정";
    }

    @Override // localization.LocalizedStrings
    public String filterGameEnabled(String gameName) {
        return TemplateFormatter.a(gameName, "gameName", gameName, " 클립 필터링 활성화됨");
    }

    @Override // localization.LocalizedStrings
    public String createClipsRocketLeague() {
        // Guidance shown for one game's empty filter. createClipsFortnite uses the same sentence
        // with only the game name changed, and both end with a period, unlike the short labels.
        return "Rocket League에서 클립을 만들어 이 필터에 추가하세요.";
    }

    @Override // localization.LocalizedStrings
    public String resolution(String width, String height) {
        // checkNotNullParameter throws as soon as width is null and names width in the message, so
        // a null never reaches the concatenation; the same check follows for height.
        Intrinsics.checkNotNullParameter(width, "width");
        Intrinsics.checkNotNullParameter(height, "height");
        // The separator is a lowercase Latin x with no spaces, so "1920" and "1080" give
        // "1920x1080".
        return width + "x" + height;
    }

    @Override // localization.LocalizedStrings
    public String discardReport() {
        return "신고 취소";
    }

    @Override // localization.LocalizedStrings
    public String selectContent() {
        return "콘텐츠 선택";
    }

    @Override // localization.LocalizedStrings
    public String epicAccountHint() {
        return "연결된 계정은 포트나이트 및 Rocket League 플레이에 사용하는 브라이트필드 스튜디오 계정과 같아야 합니다.";
    }

    @Override // localization.LocalizedStrings
    public String feedbackThanks() {
        // Two sentences in one literal, each ending in its own punctuation, so the caller can show
        // it as a single block.
        return "피드백이 접수되었습니다. 더 훌륭한 앱을 만드는 데 도움을 주셔서 감사합니다!";
    }

    @Override // localization.LocalizedStrings
    public String deleteClip() {
        return "클립 삭제";
    }

    @Override // localization.LocalizedStrings
    public String enterEmail() {
        return "이메일 입력";
    }

    @Override // localization.LocalizedStrings
    public String shakeToReport() {
        // Names a shake gesture only as text; this class does not detect gestures.
        return "언제든 흔들어서 버그를 신고하세요";
    }

    @Override // localization.LocalizedStrings
    public String tapToSelect() {
        return "콘텐츠를 탭하여 선택";
    }

    @Override // localization.LocalizedStrings
    public String deleteCaps() {
        // delete, deleteAction, deleteLower and deleteConfirm return this same 삭제. They are
        // separate entries, so each call site can be reworded on its own.
        return "삭제";
    }

    @Override // localization.LocalizedStrings
    public String cancelButton() {
        return "취소";
    }

    @Override // localization.LocalizedStrings
    public String coreVersion() {
        // The version number is written into the literal, so the label shows the same number until
        // this text is edited; nothing is read at run time.
        return "코어 라이브러리 버전: 1.1.1";
    }

    @Override // localization.LocalizedStrings
    public String preparing() {
        return "준비 중…";
    }

    @Override // localization.LocalizedStrings
    public String deleteEpicAccount() {
        return "브라이트필드 스튜디오 계정 삭제";
    }

    @Override // localization.LocalizedStrings
    public String cancelAction() {
        return "취소";
    }

    @Override // localization.LocalizedStrings
    public String victoryRoyale() {
        return "흥이라는 것이 폭발한다!";
    }

    @Override // localization.LocalizedStrings
    public String contactSupport() {
        return "지원팀에 문의";
    }

    @Override // localization.LocalizedStrings
    public String buildLabel(String build) {
        // Here the fixed label comes first and the build value last, the reverse of the gameName
        // templates, and the fixed piece carries its own trailing space before the value.
        return TemplateFormatter.a(build, "build", "빌드 ", build);
    }

    @Override // localization.LocalizedStrings
    public String signIn() {
        return "로그인";
    }

    @Override // localization.LocalizedStrings
    public String doubleTapEndTimeHint() {
        // Describes horizontal dragging after a double tap and hold; doubleTapStartHint and
        // doubleTapTrimHint use the same wording for the start time and the trim region.
        return "더블 탭하고 길게 누른 다음 왼쪽 또는 오른쪽으로 밀어서 종료 시간을 조정하세요";
    }

    @Override // localization.LocalizedStrings
    public String saveToDevice() {
        return "장치에 저장";
    }

    @Override // localization.LocalizedStrings
    public String edit() {
        return "편집";
    }

    @Override // localization.LocalizedStrings
    public String deleteClipsPrompt() {
        // The newline escape puts the question and the warning on two separate lines;
        // deleteClipPrompt returns this exact two-line text.
        return "이 클립을 삭제할까요?\n삭제 작업은 되돌릴 수 없습니다";
    }

    @Override // localization.LocalizedStrings
    public String viewEula() {
        return "EULA 보기";
    }

    @Override // localization.LocalizedStrings
    public String fortniteEmpty() {
        return "포트나이트 비어 있음";
    }

    @Override // localization.LocalizedStrings
    public String accessDenied() {
        return "접근 거절";
    }

    @Override // localization.LocalizedStrings
    public String noPhotosAccess() {
        // Only tells the user that access is missing; no permission is checked or requested in
        // this class.
        return "사진에 액세스할 수 없습니다";
    }

    @Override // localization.LocalizedStrings
    public String howToCreateClips() {
        return "클립을 만드는 방법";
    }

    @Override // localization.LocalizedStrings
    public String clipUnavailable() {
        return "클립을 사용할 수 없음";
    }

    @Override // localization.LocalizedStrings
    public String highlightReel() {
        return "하이라이트 릴";
    }

    @Override // localization.LocalizedStrings
    public String cancelLabel() {
        return "취소";
    }

    @Override // localization.LocalizedStrings
    public String watch() {
        return "시청하기";
    }

    @Override // localization.LocalizedStrings
    public String createClipsFortnite() {
        return "포트나이트에서 클립을 만들어 이 필터에 추가하세요.";
    }

    @Override // localization.LocalizedStrings
    public String longDateFormat() {
        // MMMM is the full month name, unlike the MMM of shortDateFormat. The day keeps the same
        // unpadded d일 ending, and longDateWithYearFormat puts yyyy년 in front.
        return "MMMM d일";
    }

    @Override // localization.LocalizedStrings
    public String agree() {
        return "동의함";
    }

    @Override // localization.LocalizedStrings
    public String update() {
        return "업데이트";
    }

    @Override // localization.LocalizedStrings
    public String noClipsInFilter() {
        // Generic empty-filter message; fortniteEmpty, rocketLeagueEmpty and filterEmpty are
        // shorter titles for the same empty state.
        return "이 필터에 해당하는 클립이 없습니다";
    }

    @Override // localization.LocalizedStrings
    public String pressRecordWhenReady() {
        return "준비되면 녹음을 누르세요";
    }

    @Override // localization.LocalizedStrings
    public String longDateWithYearFormat() {
        return "yyyy년 MMMM d일";
    }

    @Override // localization.LocalizedStrings
    public String startScreenRecording() {
        return "스크린 녹화 시작";
    }

    @Override // localization.LocalizedStrings
    public String favoritesFilterEnabled() {
        // favoritesFilterDisabled differs only in its last word, so the two announcements read as
        // an on and off pair.
        return "즐겨찾기 클립 필터링 활성화됨";
    }

    @Override // localization.LocalizedStrings
    public String oneClipProcessing() {
        return "1개의 클립 처리 중…";
    }

    @Override // localization.LocalizedStrings
    public String formatClipsSelected(String count) {
        // The count comes first, and the suffix starts directly with the counter 개 with no leading
        // space, so "3" sits against it. deleteClipsDescription starts its suffix with a space
        // instead.
        return TemplateFormatter.a(count, "count", count, "개 클립을 선택함…");
    }

    @Override // localization.LocalizedStrings
    public String savingEdits() {
        return "편집 내용 저장 중";
    }

    @Override // localization.LocalizedStrings
    public String filterUnseenEnabled(String unseenCount) {
        // Same template shape as formatClipsSelected, with unseenCount as the value and the
        // leading piece; filterUnseenDisabled differs only in its final word.
        return TemplateFormatter.a(unseenCount, "unseenCount", unseenCount, "개의 시청하지 않은 클립 필터링 활성화됨");
    }

    @Override // localization.LocalizedStrings
    public String deleteClipsDescription(String count) {
        return TemplateFormatter.a(count, "count", count, " 개의 클립 삭제");
    }

    @Override // localization.LocalizedStrings
    public String settings() {
        // settingsTitle and settingsLabel return the same 설정, while openSettings adds a verb for
        // the button that leads there.
        return "설정";
    }

    @Override // localization.LocalizedStrings
    public String joinWithSpace(String first, String second) {
        // Passes a single space char, not a string, as the separator between the two parts;
        // StringJoiner decides how an empty or null part is handled.
        return StringJoiner.a(first, ' ', second);
    }

    @Override // localization.LocalizedStrings
    public String invalidEmailPrompt() {
        return "올바른 이메일을 입력해 주세요";
    }

    @Override // localization.LocalizedStrings
    public String collectingData() {
        // Ends with the single U+2026 ellipsis character, like preparing and the processing
        // messages.
        return "데이터 수집 중…";
    }

    @Override // localization.LocalizedStrings
    public String addStickers() {
        return "스티커 추가";
    }

    @Override // localization.LocalizedStrings
    public String deleteAction() {
        return "삭제";
    }

    @Override // localization.LocalizedStrings
    public String favoritesFilterDisabled() {
        return "즐겨찾기 클립 필터링 비활성화됨";
    }

    @Override // localization.LocalizedStrings
    public String back() {
        return "뒤로";
    }

    @Override // localization.LocalizedStrings
    public String deleteAccount() {
        return "계정 삭제";
    }

    @Override // localization.LocalizedStrings
    public String fenrotixConsent() {
        return "Postparty를 사용함으로써 귀하는 귀하의 계정 정보를 Brightfield Studios와 공유하는 데 동의하게 됩니다. 공유된 정보는 클립 작동 및 분석에 사용됩니다. 언제라도 연결을 해제할 수 있습니다.";
    }

    @Override // localization.LocalizedStrings
    public String trashHint() {
        return "미리보기를 열고 휴지통을 탭하여 클립을 지웁니다.";
    }

    @Override // localization.LocalizedStrings
    public String deleteClipFailed() {
        return "클립 삭제 실패";
    }

    @Override // localization.LocalizedStrings
    public String favoriteClipLabel() {
        return "클립 즐겨찾기";
    }

    @Override // localization.LocalizedStrings
    public String havingTrouble() {
        return "클립 만들기에 어려움을 겪고 계시나요?";
    }

    @Override // localization.LocalizedStrings
    public String cancelCaps() {
        return "취소";
    }

    @Override // localization.LocalizedStrings
    public String tiktok() {
        return "TikTok";
    }

    @Override // localization.LocalizedStrings
    public String clipAvailable() {
        return "클립을 사용할 수 있음";
    }

    @Override // localization.LocalizedStrings
    public String clipTrimRegion() {
        return "클립 자르기 영역";
    }

    @Override // localization.LocalizedStrings
    public String unfavoriteClipLabel() {
        return "클립 즐겨찾기 해제";
    }

    @Override // localization.LocalizedStrings
    public String saveToDeviceAction() {
        return "장치에 저장";
    }

    @Override // localization.LocalizedStrings
    public String improveExperience() {
        return "어떻게 하면 더 나은 경험을 제공해 드릴 수 있을까요?";
    }

    @Override // localization.LocalizedStrings
    public String fullWidthClips() {
        return "앱에서 클립을 전체 너비로 보여줍니다";
    }

    @Override // localization.LocalizedStrings
    public String addAttachments() {
        return "첨부 파일 추가";
    }

    @Override // localization.LocalizedStrings
    public String clipsProcessing(String clipsCount) {
        // Plural counterpart of oneClipProcessing: the count replaces the fixed 1, and the rest of
        // the wording, including the U+2026 ellipsis, stays the same.
        return TemplateFormatter.a(clipsCount, "clipsCount", clipsCount, "개의 클립 처리 중…");
    }

    @Override // localization.LocalizedStrings
    public String continueEditing() {
        return "계속 편집";
    }

    @Override // localization.LocalizedStrings
    public String disagree() {
        return "동의하지 않음";
    }

    @Override // localization.LocalizedStrings
    public String resolutionDescription(String width, String height) {
        // Same null checks and the same x-joined result as resolution, so a format change has to
        // be made in both methods.
        Intrinsics.checkNotNullParameter(width, "width");
        Intrinsics.checkNotNullParameter(height, "height");
        return width + "x" + height;
    }

    @Override // localization.LocalizedStrings
    public String useFiltersHint() {
        return "필터를 사용해 클립을 더 쉽게 찾아보세요!";
    }

    @Override // localization.LocalizedStrings
    public String continueSelection() {
        return "선택 계속";
    }

    @Override // localization.LocalizedStrings
    public String shareLower() {
        return "공유";
    }

    @Override // localization.LocalizedStrings
    public String editLengthHint() {
        // Several sentences in one literal with no placeholders; the steps it describes are text
        // only and do not refer to any method here.
        return "클립 미리보기의 편집 메뉴로 들어가 시간 범위를 조정하여 클립의 길이를 편집할 수 있습니다. 완료 후 저장을 탭하여 새로운 클립 길이를 설정합니다.";
    }

    @Override // localization.LocalizedStrings
    public String favoriteHint() {
        return "즐겨찾기에 추가하려면 클립 미리보기에서 별을 탭하세요";
    }

    @Override // localization.LocalizedStrings
    public String changeDisplayMode() {
        return "클립 표시 모드 변경";
    }

    @Override // localization.LocalizedStrings
    public String play() {
        return "재생";
    }

    @Override // localization.LocalizedStrings
    public String cancelPrompt() {
        return "취소";
    }

    @Override // localization.LocalizedStrings
    public String cancelHighlight() {
        return "취소";
    }

    @Override // localization.LocalizedStrings
    public String clipCreatedOn(String date, String time) {
        // Plain concatenation with one space between date and time and none before 에, so "D" and
        // "T" give "D T에 클립 만들어짐". A null argument prints as null because nothing is checked.
        return date + " " + time + "에 클립 만들어짐";
    }

    @Override // localization.LocalizedStrings
    public String legal() {
        return "법률";
    }

    @Override // localization.LocalizedStrings
    public String no() {
        // yes returns 예, the other half of this pair; neither answer carries any value beyond its
        // text.
        return "아니요";
    }

    @Override // localization.LocalizedStrings
    public String widescreenMode() {
        return "와이드스크린 모드";
    }

    @Override // localization.LocalizedStrings
    public String openSettings() {
        return "설정 열기";
    }

    @Override // localization.LocalizedStrings
    public String description() {
        return "설명";
    }

    @Override // localization.LocalizedStrings
    public String rocketLeagueEmpty() {
        return "Rocket League 비어 있음";
    }

    @Override // localization.LocalizedStrings
    public String edited() {
        return "편집됨";
    }

    @Override // localization.LocalizedStrings
    public String clipsDelayHint() {
        return "클립을 받는 데 몇 분이 소요될 수 있습니다";
    }

    @Override // localization.LocalizedStrings
    public String videoPlayerVersion(String version) {
        // Passes the label first and the version second, the reverse of the byte formatters. The
        // label ends in a colon and a space, so the value follows after one space.
        return SuffixAppender.a("비디오플레이어 버전: ", version);
    }

    @Override // localization.LocalizedStrings
    public String openSourceLicenses() {
        return "오픈 소스 라이선스";
    }

    @Override // localization.LocalizedStrings
    public String newTipHint() {
        return "새로운 팁을 보려면 탭하세요";
    }

    @Override // localization.LocalizedStrings
    public String noClips() {
        return "클립 없음";
    }

    @Override // localization.LocalizedStrings
    public String galleryAccessText() {
        return "Postparty가 이미지를 저장하고 공유하려면 이미지 갤러리를 이용해야 합니다. 전화기 프라이버시 설정에서 접근을 허락해 주세요.";
    }

    @Override // localization.LocalizedStrings
    public String allowPermissionRationale() {
        return "설정 버튼을 통해 액세스를 부여해 주세요.";
    }

    @Override // localization.LocalizedStrings
    public String shortDateFormat() {
        return "MMM d일";
    }

    @Override // localization.LocalizedStrings
    public String discardChanges() {
        return "변경 사항 취소";
    }

    @Override // localization.LocalizedStrings
    public String newLabel() {
        return "신규";
    }

    @Override // localization.LocalizedStrings
    public String noFavorites() {
        return "즐겨찾기 없음";
    }

    @Override // localization.LocalizedStrings
    public String fenrotixLogo() {
        return "Post Party 로고";
    }

    @Override // localization.LocalizedStrings
    public String thankYou() {
        return "감사합니다!";
    }

    @Override // localization.LocalizedStrings
    public String shareAction() {
        return "공유";
    }

    @Override // localization.LocalizedStrings
    public String deleteAccountWarning() {
        return "Postparty는 브라이트필드 계정을 사용합니다. 계정을 삭제하면 브라이트필드 계정을 삭제하는 것이며 이 계정을 통해 구매한 모든 구매 건도 삭제됩니다. 포트나이트 및 Rocket League 플레이에 사용하는 계정도 삭제하게 됩니다.";
    }

    @Override // localization.LocalizedStrings
    public String done() {
        return "완료";
    }

    @Override // localization.LocalizedStrings
    public String fenrotixDisabled() {
        return "Postparty가 비활성화되었습니다";
    }

    @Override // localization.LocalizedStrings
    public String reportCollected() {
        return "신고 접수됨";
    }

    @Override // localization.LocalizedStrings
    public String doubleTapTrimHint() {
        return "더블 탭하고 길게 누른 다음 왼쪽 또는 오른쪽으로 밀어서 잘린 영역을 조정하세요";
    }

    @Override // localization.LocalizedStrings
    public String quickShareHint() {
        return "미리보기 왼쪽 하단에 있는 아이콘을 탭하여 빠르게 클립을 공유할 수 있습니다.";
    }

    @Override // localization.LocalizedStrings
    public String rocketLeague() {
        return "Rocket League";
    }

    @Override // localization.LocalizedStrings
    public String takeScreenshot() {
        return "스크린샷 찍기";
    }

    @Override // localization.LocalizedStrings
    public String close() {
        return "닫기";
    }

    @Override // localization.LocalizedStrings
    public String logout() {
        // logoutConfirm and logoutAction return the same word, and logoutPrompt is the question
        // asked before them.
        return "로그아웃";
    }

    @Override // localization.LocalizedStrings
    public String photos() {
        return "사진";
    }

    @Override // localization.LocalizedStrings
    public String discardAndExit() {
        return "취소하고 나가기";
    }

    @Override // localization.LocalizedStrings
    public String mandatoryUpdate() {
        // A single literal made of two clauses; this class has no update check, only the message.
        return "필수 업데이트가 진행되었습니다. 앱을 업데이트하고 다시 시작하세요";
    }

    @Override // localization.LocalizedStrings
    public String clippingAnytime() {
        return "게임을 플레이하면서 언제든지 클립을 만들 수 있습니다!";
    }

    @Override // localization.LocalizedStrings
    public String clipADayQuote() {
        return "하루에 클립 하나면 의사도 필요 없답니다.";
    }

    @Override // localization.LocalizedStrings
    public String email() {
        return "이메일";
    }

    @Override // localization.LocalizedStrings
    public String improvementDescription() {
        return "이 앱에 대한 새로운 아이디어나 원하는 개선 사항";
    }

    @Override // localization.LocalizedStrings
    public String unableToLoadClips() {
        return "클립을 로드할 수 없음";
    }

    @Override // localization.LocalizedStrings
    public String preparationFailed() {
        return "준비 실패";
    }

    @Override // localization.LocalizedStrings
    public String fenrotixTipHeader() {
        return "FENROTIX 팁";
    }

    @Override // localization.LocalizedStrings
    public String needHelp() {
        return "도움이 필요하신가요?";
    }

    @Override // localization.LocalizedStrings
    public String typeMessage() {
        return "메시지 입력";
    }

    @Override // localization.LocalizedStrings
    public String gameClip() {
        return "게임 클립";
    }

    @Override // localization.LocalizedStrings
    public String somethingWentWrong() {
        return "문제가 발생했습니다";
    }

    @Override // localization.LocalizedStrings
    public String swipeStartTime() {
        return "시작 시간을 조정하려면 위 또는 아래로 스와이프하세요";
    }

    @Override // localization.LocalizedStrings
    public String reportBugLabel() {
        return "버그 신고";
    }

    @Override // localization.LocalizedStrings
    public String more() {
        return "더 보기";
    }

    @Override // localization.LocalizedStrings
    public String selectedClip(String clipIndex) {
        return TemplateFormatter.a(clipIndex, "clipIndex", clipIndex, " 클립 선택됨");
    }

    @Override // localization.LocalizedStrings
    public String trimEndHandle() {
        return "클립 자르기 종료 핸들";
    }

    @Override // localization.LocalizedStrings
    public String ok() {
        return "확인";
    }

    @Override // localization.LocalizedStrings
    public String checkConnection() {
        return "인터넷 연결을 확인하세요";
    }

    @Override // localization.LocalizedStrings
    public String elimination() {
        // Short event labels like goal are fixed words with no count or argument attached.
        return "제거";
    }

    @Override // localization.LocalizedStrings
    public String goal() {
        return "골";
    }

    @Override // localization.LocalizedStrings
    public String faq() {
        return "자주 묻는 질문";
    }

    @Override // localization.LocalizedStrings
    public String disableConnectionLabel() {
        return "연결 비활성화";
    }

    @Override // localization.LocalizedStrings
    public String trimStartHandle() {
        return "클립 자르기 시작 핸들";
    }

    @Override // localization.LocalizedStrings
    public String unmute() {
        return "음소거 해제";
    }

    @Override // localization.LocalizedStrings
    public String notifyClipReady() {
        return "클립이 준비되면 알림";
    }

    @Override // localization.LocalizedStrings
    public String discardReportPrompt() {
        return "신고를 취소할까요?";
    }

    @Override // localization.LocalizedStrings
    public String fenrotixUnavailable() {
        return "현재 Postparty를 이용할 수 없습니다. 곧 운영을 재개하겠습니다.";
    }

    @Override // localization.LocalizedStrings
    public String upgrade() {
        return "업그레이드";
    }

    @Override // localization.LocalizedStrings
    public String suggestImprovement() {
        return "개선 사항 제안";
    }

    @Override // localization.LocalizedStrings
    public String filterEmpty() {
        return "필터 비어 있음";
    }

    @Override // localization.LocalizedStrings
    public String settingsTitle() {
        return "설정";
    }

    @Override // localization.LocalizedStrings
    public String disconnect() {
        return "연결 해제";
    }

    @Override // localization.LocalizedStrings
    public String appearance() {
        return "디자인";
    }

    @Override // localization.LocalizedStrings
    public String fortnite() {
        return "포트나이트";
    }

    @Override // localization.LocalizedStrings
    public String discardEditsPrompt() {
        return "편집을 취소하고 미리보기로 돌아갈까요?";
    }

    @Override // localization.LocalizedStrings
    public String tutorial() {
        return "튜토리얼";
    }

    @Override // localization.LocalizedStrings
    public String createClipsInGame() {
        return "게임에서 클립을 만들면 여기에 나타납니다";
    }

    @Override // localization.LocalizedStrings
    public String highlightReelLimits() {
        // The range of 2 to 5 appears only in this text; nothing in this class limits how many
        // clips a reel holds.
        return "하이라이트 릴의 클립: 2~5";
    }

    @Override // localization.LocalizedStrings
    public String videoFileSize(String size) {
        // The value is paired with the name fileSize, while the Java parameter is named size. The
        // fixed prefix, ending in a middle dot and a space, comes before the value.
        return TemplateFormatter.a(size, "fileSize", "비디오 · ", size);
    }

    @Override // localization.LocalizedStrings
    public String retry() {
        return "재시도";
    }

    @Override // localization.LocalizedStrings
    public String clipOptions() {
        return "클립 옵션";
    }

    @Override // localization.LocalizedStrings
    public String discard() {
        return "취소";
    }

    @Override // localization.LocalizedStrings
    public String reportDetailsHint() {
        return "가능한 한 자세히 말씀해 주세요. 어떤 점을 기대하셨고, 기대하셨던 바와 달리 경험한 것은 무엇이었나요?";
    }

    @Override // localization.LocalizedStrings
    public String filterUnseenDisabled(String unseenCount) {
        // Mirror of filterUnseenEnabled with the same leading count and no space before 개.
        return TemplateFormatter.a(unseenCount, "unseenCount", unseenCount, "개의 시청하지 않은 클립 필터링 비활성화됨");
    }

    @Override // localization.LocalizedStrings
    public String bugDescription() {
        return "앱에 오류가 생겼거나 앱이 예상대로 작동하고 있지 않습니다";
    }

    @Override // localization.LocalizedStrings
    public String ageVerification() {
        return "연령 확인";
    }

    @Override // localization.LocalizedStrings
    public String deleteLower() {
        return "삭제";
    }

    @Override // localization.LocalizedStrings
    public String deleteConfirm() {
        return "삭제";
    }

    @Override // localization.LocalizedStrings
    public String logoutPrompt() {
        return "로그아웃할까요?";
    }

    @Override // localization.LocalizedStrings
    public String showFiltering() {
        return "필터링 표시";
    }

    @Override // localization.LocalizedStrings
    public String formatKilobytes(String fileSizeKb) {
        // Number first, then the Latin unit letters KB, as with the other size formatters;
        // SuffixAppender decides whether a space goes between them.
        return SuffixAppender.a(fileSizeKb, "KB");
    }

    @Override // localization.LocalizedStrings
    public String invalidEmail() {
        return "올바르지 않은 이메일";
    }

    @Override // localization.LocalizedStrings
    public String loadingClip() {
        return "클립 로드 중";
    }

    @Override // localization.LocalizedStrings
    public String discardSelectionPrompt() {
        return "선택을 취소하고 라이브러리로 돌아갈까요?";
    }

    @Override // localization.LocalizedStrings
    public String disableConnection() {
        return "연결 비활성화";
    }

    @Override // localization.LocalizedStrings
    public String plusSign() {
        // Returns a bare plus sign with no surrounding space, so any spacing has to come from
        // where it is placed.
        return "+";
    }

    @Override // localization.LocalizedStrings
    public String yes() {
        return "예";
    }

    @Override // localization.LocalizedStrings
    public String logoutConfirm() {
        return "로그아웃";
    }

    @Override // localization.LocalizedStrings
    public String closeLower() {
        return "닫기";
    }

    @Override // localization.LocalizedStrings
    public String ninePlus() {
        // Takes no argument, so it returns 9+ no matter what the real count is.
        return "9+";
    }

    @Override // localization.LocalizedStrings
    public String connectedAccount() {
        return "연결된 계정";
    }

    @Override // localization.LocalizedStrings
    public String doubleTapStartHint() {
        return "더블 탭하고 길게 누른 다음 왼쪽 또는 오른쪽으로 밀어서 시작 시간을 조정하세요";
    }

    @Override // localization.LocalizedStrings
    public String deleteClipPrompt() {
        return "이 클립을 삭제할까요?\n삭제 작업은 되돌릴 수 없습니다";
    }

    @Override // localization.LocalizedStrings
    public String editSaved() {
        return "편집 저장됨";
    }

    @Override // localization.LocalizedStrings
    public String savedToDeviceFailed() {
        return "장치에 저장되지 못함";
    }

    @Override // localization.LocalizedStrings
    public String logoutAction() {
        return "로그아웃";
    }

    @Override // localization.LocalizedStrings
    public String selectToPlay() {
        return "클립을 열어 재생하려면 선택하세요";
    }

    @Override // localization.LocalizedStrings
    public String discardSelection() {
        return "선택 사항 취소";
    }

    @Override // localization.LocalizedStrings
    public String gameClipsSignInHint() {
        return "게임 클립을 받으려면 포트나이트 또는 Rocket League 플레이에 사용하는 계정과 동일한 계정으로 로그인해야 합니다.";
    }

    @Override // localization.LocalizedStrings
    public String disconnectWarning() {
        // Several sentences in one literal describing the effects of disconnecting; no disconnect
        // happens in this method.
        return "Postparty의 연결을 해제하면 게임 내에서 클립을 만들 수 없으며 앱에서 로그아웃됩니다. 클립이 지워집니다. 다시 로그인하면 연결이 다시 활성화됩니다.";
    }

    @Override // localization.LocalizedStrings
    public String library() {
        return "라이브러리";
    }

    @Override // localization.LocalizedStrings
    public String clipsOrderHint() {
        return "클립은 날짜에 따라 정리되며 최신 클립이 상단에 표시됩니다.";
    }

    @Override // localization.LocalizedStrings
    public String secondsRange(String secondsFrom, String secondsTo) {
        // Each number gets its own 초, and a space follows 부터, so "3" and "10" give "3초부터 10초".
        return secondsFrom + "초부터 " + secondsTo + "초";
    }

    @Override // localization.LocalizedStrings
    public String tutorialLabel() {
        return "튜토리얼";
    }

    @Override // localization.LocalizedStrings
    public String insufficientContent() {
        return "내용 부족";
    }

    @Override // localization.LocalizedStrings
    public String stay() {
        return "유지";
    }

    @Override // localization.LocalizedStrings
    public String formatAnnouncementPage(String currentPage, String totalPages) {
        Intrinsics.checkNotNullParameter(currentPage, "currentPage");
        Intrinsics.checkNotNullParameter(totalPages, "totalPages");
        // Builds the page text from the two checked arguments, so "2" and "5" give "공지 2/5페이지",
        // with no spaces around the slash.
        return "공지 " + currentPage + "/" + totalPages + "페이지";
    }

    @Override // localization.LocalizedStrings
    public String clipsFailedToLoad() {
        return "클립 로드에 실패함";
    }

    @Override // localization.LocalizedStrings
    public String dismissAnnouncement() {
        return "이 발표 무시";
    }

    @Override // localization.LocalizedStrings
    public String save() {
        return "저장";
    }

    @Override // localization.LocalizedStrings
    public String cannotCombineHighlightReels() {
        return "하이라이트 릴을 결합할 수 없음";
    }

    @Override // localization.LocalizedStrings
    public String reportBugAction() {
        return "버그 신고";
    }

    @Override // localization.LocalizedStrings
    public String formatGigabytes(String fileSizeGb) {
        // Same shape as formatMegabytes and formatKilobytes, with only the unit letters changed.
        return SuffixAppender.a(fileSizeGb, "GB");
    }

    @Override // localization.LocalizedStrings
    public String snapchat() {
        return "Snapchat";
    }

    @Override // localization.LocalizedStrings
    public String watchedAllClips() {
        return "라이브러리의 모든 클립을 시청했습니다. 게임에서 더 많은 클립을 만드세요!";
    }

    @Override // localization.LocalizedStrings
    public String clippingNowAvailable() {
        return "이제 포트나이트와 Rocket\u00a0League에서 클립 만들기를 이용할 수 있습니다. PC에서 플레이하거나 PlayStation, Xbox, 또는 Nintendo 계정을 이 브라이트필드 ID에 연결하면 해당 플랫폼에서 클립을 만들 수 있습니다.";
    }

    @Override // localization.LocalizedStrings
    public String settingsLabel() {
        return "설정";
    }

    @Override // localization.LocalizedStrings
    public String formatMegabytes(String fileSizeMb) {
        return SuffixAppender.a(fileSizeMb, "MB");
    }

    @Override // localization.LocalizedStrings
    public String disconnectCaps() {
        return "연결 해제";
    }

    @Override // localization.LocalizedStrings
    public String continueLabel() {
        return "계속";
    }

    @Override // localization.LocalizedStrings
    public String dismiss() {
        // dismissAnnouncement is the longer label for the same action, and the two are separate
        // entries.
        return "무시";
    }

    // Checks the text bounds and sets up a word break iterator over the text.
    public KoreanStrings(Locale locale, CharSequence text) {
        // Both indices use the full length of text, so the iterator set below covers the whole
        // sequence. A null text throws NullPointerException on this first call, before any check
        // runs.
        int end = text.length();
        int start = text.length();
        if (start < 0) {
            throw new IllegalArgumentException("input start index is outside the CharSequence");
        }
        if (end < 0 || end > text.length()) {
            throw new IllegalArgumentException("input end index is outside the CharSequence");
        }
        // Asks the platform for a word-boundary iterator for the given locale, so break positions
        // follow that locale's word rules.
        BreakIterator breakIterator = BreakIterator.getWordInstance(locale);
        // Throws if getWordInstance returned null, quoting the call in the message, so setText
        // below never runs on a null iterator.
        Intrinsics.checkNotNullExpressionValue(breakIterator, "getWordInstance(locale)");
        Math.max(0, -50);
        Math.min(text.length(), end + 50);
        // CharSequenceCharacterIterator wraps text from index 0 up to end as the CharacterIterator
        // that setText needs. With end equal to the length, an empty text gives an empty range.
        breakIterator.setText(new CharSequenceCharacterIterator(text, 0, end));
    }
}
