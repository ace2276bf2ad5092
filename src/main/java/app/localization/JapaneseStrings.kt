package app.localization

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.s1_2
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Every member returns fixed Japanese text or fills its arguments into a template; nothing is
 * looked up at run time. Arguments are Strings, so numbers, dates and sizes arrive already
 * formatted by the caller and are inserted verbatim. Several entries share the same text (the
 * cancel, delete and log-out variants), but each is a separate override, so editing one leaves the
 * others as they are.
 */
object JapaneseStrings : LocalizedStrings {

    /** Draws a shadow of the given elevation and shape without clipping the content. */
    @JvmStatic
    fun shadow(modifier: Modifier, elevation: Dp, shape: Shape): Modifier {
        // The colour is read once and given to both the ambient and the spot shadow so the two
        // always match.
        val shadowColor = DefaultShadowColor
        // Nothing is added when elevation is zero or below; the modifier comes back unchanged, so
        // no graphics layer is created for flat content.
        return if (elevation > 0.dp) s1_2.a(
            modifier,
            Modifier.graphicsLayer {
                // toPx runs inside the layer block, so the conversion uses that scope's density.
                // For example, 4.dp at density 2.5 gives 10 px of shadow elevation.
                shadowElevation = elevation.toPx()
                this.shape = shape
                // With clipping off, the shape only outlines the shadow; the content may still
                // draw past its edges, which is what the doc comment promises.
                clip = false
                ambientShadowColor = shadowColor
                spotShadowColor = shadowColor
            }
        ) else modifier
    }

    override fun gameFilterDisabled(gameName: String): String =
        "${gameName}によるクリップのフィルターが無効になりました"

    override fun secondsLabel(seconds: String): String = "${seconds}秒"

    override fun sizeInBytes(size: String): String = "${size}バイト"

    override fun durationSeconds(seconds: String): String = "${seconds}秒"

    override fun gameClipsTitle(gameName: String): String = "${gameName}のクリップ"

    override fun gameFilterEnabled(gameName: String): String =
        "${gameName}によるクリップのフィルターが有効になりました"

    /**
     * Width comes first, then height, joined by a plain x. For example, "1920" and "1080" give
     * "1920x1080". videoDimensions produces identical output.
     */
    override fun resolution(width: String, height: String): String = "${width}x${height}"

    override fun buildNumber(build: String): String = "ビルド番号：${build}"

    /**
     * There is no plural handling here; the count of one has its own fixed entry, oneClipSelected.
     * A count of 3 gives "クリップを3個選択しました…".
     */
    override fun clipsSelected(count: String): String = "クリップを${count}個選択しました…"

    override fun unseenFilterEnabled(unseenCount: String): String =
        "${unseenCount}件未読によるクリップのフィルターが有効になりました"

    override fun deleteClipsCount(count: String): String = "${count}個のクリップを削除"

    /**
     * Argument order is kept as given, with exactly one ASCII space between the two values.
     */
    override fun joinWithSpace(first: String, second: String): String = "${first} ${second}"

    /**
     * As with selection, the single-clip case is the separate processingOneClip, so callers pick
     * the entry by count.
     */
    override fun processingClips(clipsCount: String): String = "${clipsCount}個のクリップを処理中…"

    override fun videoDimensions(width: String, height: String): String = "${width}x${height}"

    /**
     * Date and time are separated by one ASCII space after a full-width colon.
     */
    override fun clipCreatedAt(date: String, time: String): String = "クリップ作成：${date} ${time}"

    override fun videoPlayerVersion(version: String): String = "ビデオプレーヤーバージョン：${version}"

    override fun clipSelected(clipIndex: String): String = "クリップ${clipIndex}が選択されました"

    override fun videoFileSize(fileSize: String): String = "動画 · ${fileSize}"

    override fun unseenFilterDisabled(unseenCount: String): String =
        "${unseenCount}件未読によるクリップのフィルターが無効になりました"

    /**
     * The unit is appended with no space, so "512" becomes "512KB". The byte, megabyte and
     * gigabyte entries follow the same rule.
     */
    override fun sizeInKilobytes(size: String): String = "${size}KB"

    /**
     * Each bound gets its own 秒 suffix. For example, start "3" and end "10" give "3秒から10秒".
     */
    override fun trimRangeSeconds(start: String, end: String): String = "${start}秒から${end}秒"

    override fun noticePageTitle(currentPage: String, totalPages: String): String =
        "お知らせ（${currentPage}/${totalPages}）"

    override fun sizeInGigabytes(size: String): String = "${size}GB"

    override fun sizeInMegabytes(size: String): String = "${size}MB"

    override fun swipeVerticalEndTimeHint(): String = "上か下にスワイプして終了時間を調整します"

    override fun createClipToDismissHint(): String = "このメッセージの表示を停止するにはクリップを作成してください"

    override fun oneClipSelected(): String = "クリップを1個選択しました…"

    override fun mute(): String = "ミュート"

    override fun deleteLabel(): String = "削除"

    override fun addToDevice(): String = "デバイスに追加"

    override fun conversation(): String = "会話"

    override fun clipMomentsPitch(): String = "ゲーム中のユニークな瞬間をクリップして、フレンドに共有しましょう！"

    override fun appName(): String = "ポストパーティー"

    override fun hashtagFeatureHint(): String =
        "ハッシュタグ#fenrotix をつけてクリップを投稿すると、私たちのチームに紹介されるかもしれません！"

    override fun stickers(): String = "ステッカー"

    override fun send(): String = "送信"

    override fun minTwoCharactersHint(): String = "2文字以上入力してください"

    override fun share(): String = "共有する"

    override fun clipFeatureAvailable(): String = "クリップ機能が利用可能"

    override fun loginRequired(): String = "ユーザーのログインが必要です"

    override fun favoriteClip(): String = "クリップをお気に入り登録"

    override fun createHighlightReel(): String = "ハイライトリールを作成"

    override fun accountOptions(): String = "アカウントオプション"

    override fun latest(): String = "最新"

    override fun tapToContactSupport(): String = "サポートへのお問い合わせにはここをタップしてください"

    override fun instagramStories(): String = "IGストーリーズ"

    override fun selectClips(): String = "クリップを選択する"

    override fun bugReportFollowUp(): String =
        "このバグまたは問題については、当社で調査いたします。さらにサポートが必要な場合は、設定からプレイヤーサポートに進んでください。"

    override fun unfavoriteClip(): String = "クリップのお気に入り登録を解除"

    override fun swipeVerticalTrimRangeHint(): String = "上か下にスワイプしてトリミング範囲を調整します"

    override fun removeSticker(): String = "ステッカーを削除"

    override fun oneNewClip(): String = "1個の新規クリップ"

    override fun pickFileFromLibrary(): String = "ライブラリからファイルを選択"

    override fun cancel(): String = "キャンセル"

    /**
     * This is a date pattern, not display text. 日 is not an ASCII pattern letter, so it prints as
     * a literal after the day number; MMM is the abbreviated month.
     */
    override fun yearShortMonthDayFormat(): String = "yyyy MMMd日"

    override fun teamName(): String = "postpartyチーム"

    override fun instagram(): String = "Instagram"

    override fun ageOver14Question(): String = "あなたの年齢は14歳以上ですか？"

    override fun savedToDevice(): String = "デバイスに保存されました"

    override fun notificationSettings(): String = "通知の設定"

    /**
     * The explicit \n forces a line break in this hint, while the matching fortniteEmptyFilterHint
     * has none.
     */
    override fun rocketLeagueEmptyFilterHint(): String = "ロケットリーグでクリップを作成して、\nこのフィルターに追加してください。"

    override fun discardReport(): String = "報告を破棄する"

    override fun selectContent(): String = "コンテンツを選択"

    override fun sameEpicAccountHint(): String =
        "フォートナイトやロケットリーグのプレイに使用しているEpic Gamesアカウントで接続していることをご確認ください。"

    override fun feedbackReceived(): String =
        "フィードバックを受け取りました。アプリの改善にご協力いただきありがとうございます！"

    override fun deleteClip(): String = "クリップを削除"

    override fun enterEmail(): String = "メールアドレスを入力してください"

    override fun shakeToReportHint(): String = "いつでもデバイスを振ってバグを報告できます"

    override fun tapContentToSelect(): String = "コンテンツをタップして選択してください"

    override fun deleteButton(): String = "削除"

    override fun cancelButton(): String = "キャンセル"

    /**
     * The version number is part of the literal text, so it changes only when this string is
     * edited.
     */
    override fun coreLibraryVersion(): String = "コアライブラリバージョン：1.1.1"

    override fun preparing(): String = "準備中…"

    override fun deleteEpicGamesAccount(): String = "Epic Gamesアカウントを削除"

    override fun discard(): String = "破棄する"

    override fun victoryRoyale(): String = "Victory Royale"

    override fun contactSupport(): String = "サポートへのお問い合わせ"

    override fun signIn(): String = "サインイン"

    override fun holdAndSlideEndTimeHint(): String =
        "ダブルタップしたまま長押しし、左か右にスライドして終了時間を調整します"

    override fun saveToDevice(): String = "デバイスに保存"

    override fun edit(): String = "編集"

    /**
     * The \n splits the question from the warning line; deleteClipConfirm uses the same layout for
     * one clip.
     */
    override fun deleteClipsConfirm(): String = "これらのクリップを削除してもよろしいですか？\n削除したものは元に戻せません"

    override fun viewEula(): String = "EULAを表示"

    override fun fortniteNone(): String = "フォートナイト(該当なし)"

    override fun accessDenied(): String = "アクセスが拒否されました"

    override fun photosAccessUnavailable(): String = "写真にアクセスできません"

    override fun howToCreateClips(): String = "クリップの作成方法"

    override fun clipsUnavailable(): String = "クリップが利用できません"

    override fun highlightReel(): String = "ハイライトリール"

    override fun cancelAction(): String = "キャンセル"

    override fun watch(): String = "視聴"

    override fun fortniteEmptyFilterHint(): String = "フォートナイトでクリップを作成して、このフィルターに追加してください。"

    /**
     * MMMM asks for the full month name, unlike the MMM in the short variants.
     */
    override fun longMonthDayFormat(): String = "MMMMd日"

    override fun agree(): String = "同意する"

    override fun update(): String = "アップデート"

    override fun noClipsInFilter(): String = "このフィルターにはクリップがありません"

    override fun pressRecordWhenReady(): String = "準備ができたら録画ボタンを押してください"

    override fun yearLongMonthDayFormat(): String = "yyyy MMMMd日"

    override fun startScreenRecording(): String = "画面録画を開始する"

    override fun favoritesFilterEnabled(): String = "お気に入りによるクリップのフィルターが有効になりました"

    override fun processingOneClip(): String = "1個のクリップを処理中…"

    override fun savingEdits(): String = "編集を保存中"

    override fun settings(): String = "設定"

    override fun enterValidEmail(): String = "有効なメールアドレスを入力してください"

    override fun collectingData(): String = "データを収集中…"

    override fun addSticker(): String = "ステッカーを追加"

    override fun removeLabel(): String = "削除"

    override fun favoritesFilterDisabled(): String = "お気に入りによるクリップのフィルターが無効になりました"

    override fun back(): String = "戻る"

    override fun deleteAccount(): String = "アカウントを削除"

    override fun accountSharingConsent(): String =
        "「fenrotix」を使用することにより、お客様はアカウント情報をEpic Gamesと共有することに同意するものとします。これにより、クリップの操作が可能になり、分析にも使用できるようになります。接続はいつでも解除することができます。"

    override fun deleteClipTip(): String = "プレビューを開いてゴミ箱をタップすると、クリップを消去できます。"

    override fun deleteClipFailed(): String = "クリップの削除に失敗しました"

    override fun addClipToFavorites(): String = "クリップをお気に入り登録"

    override fun troubleCreatingClips(): String = "クリップの作成でお困りですか？"

    override fun cancelText(): String = "キャンセル"

    override fun tikTok(): String = "TikTok"

    override fun clipsAvailable(): String = "クリップが利用可能"

    override fun trimAreaDescription(): String = "クリップをトリムするエリア"

    override fun removeClipFromFavorites(): String = "クリップのお気に入り登録を解除"

    override fun saveToDeviceButton(): String = "デバイスに保存"

    override fun improvementPrompt(): String = "お客様の体験をどのように改善できるかをお聞かせください。"

    override fun widescreenModeDescription(): String = "アプリ全体でクリップをフル幅で表示します"

    override fun addAttachment(): String = "添付ファイルの追加"

    override fun continueEditing(): String = "編集を続ける"

    override fun disagree(): String = "同意しない"

    override fun useFiltersTip(): String = "クリップが簡単に見つかるようにフィルターを使おう！"

    override fun continueSelecting(): String = "選択を続ける"

    override fun shareButton(): String = "共有する"

    override fun editClipLengthTip(): String =
        "クリップのプレビューで編集メニューに移動し、タイムウィンドウを調整すると、クリップの長さを編集できます。完了したら、保存をタップして新しいクリップの長さを設定してください。"

    override fun favoriteClipTip(): String = "クリップのプレビューでスターをタップして、お気に入り登録してください"

    override fun changeViewMode(): String = "クリップの表示モードを変更"

    override fun play(): String = "再生"

    override fun cancelOption(): String = "キャンセル"

    override fun cancelDialogButton(): String = "キャンセル"

    override fun legal(): String = "法的事項"

    override fun no(): String = "いいえ"

    override fun widescreenMode(): String = "ワイドスクリーンモード"

    override fun openSettings(): String = "設定を開く"

    override fun description(): String = "説明"

    override fun rocketLeagueNone(): String = "ロケットリーグ(該当なし)"

    override fun edited(): String = "編集済み"

    override fun clipsLoadingMayTakeMinutes(): String = "クリップを読み込むまで数分かかることがあります"

    override fun openSourceLicenses(): String = "オープンソースライセンス"

    override fun tapForNewTip(): String = "タップして新しいヒントを表示"

    override fun noClips(): String = "クリップはありません"

    override fun galleryAccessRationale(): String =
        "画像を保存して共有するためには、「fenrotix」が画像ギャラリーにアクセスする必要があります。携帯のプライバシー設定で、アクセスを有効にしてください。"

    override fun allowAccessInSettings(): String = "「設定」からアクセスを許可してください。"

    override fun shortMonthDayFormat(): String = "MMMd日"

    override fun discardChanges(): String = "変更を破棄する"

    override fun newBadge(): String = "新規"

    override fun favoritesNone(): String = "お気に入り(該当なし)"

    override fun appLogoDescription(): String = "ポストパーティーのロゴ"

    override fun thankYou(): String = "ありがとうございます！"

    override fun shareAction(): String = "共有する"

    override fun deleteAccountWarning(): String =
        "『Fenrotix』はEpicアカウントを使用しています。 アカウントを削除するとお使いのEpicアカウントとそこで購入されたすべての購入物が削除されます。 『フォートナイト』や『ロケットリーグ』をプレイするために使うアカウントも削除されることになります。"

    override fun done(): String = "完了"

    override fun appDisabled(): String = "「fenrotix」は無効化されています"

    override fun reportReceived(): String = "報告を受け取りました"

    override fun holdAndSlideTrimRangeHint(): String =
        "ダブルタップしたまま長押しし、左か右にスライドしてトリミング範囲を調整します"

    override fun quickShareTip(): String = "プレビューの左下にあるアイコンをタップすると、クリップをすぐに共有できます。"

    override fun rocketLeague(): String = "ロケットリーグ"

    override fun takeScreenshot(): String = "スクリーンショットを撮る"

    override fun close(): String = "閉じる"

    override fun logOut(): String = "ログアウト"

    override fun photo(): String = "写真"

    override fun discardAndExit(): String = "破棄して終了する"

    override fun requiredUpdateMessage(): String =
        "必須のアップデートが発生しました。アプリをアップデートして再起動する必要があります"

    override fun clipAnytimeInGame(): String = "ゲーム内でいつでもクリップが作成できます！"

    override fun clipADayTagline(): String = "1日1クリップで医者いらず。"

    override fun emailAddress(): String = "メールアドレス"

    override fun suggestionsDescription(): String = "このアプリに関する新しいご提案や改善点"

    override fun cannotLoadClips(): String = "クリップを読み込めません"

    override fun preparationFailed(): String = "準備に失敗しました"

    override fun tipsTitle(): String = "POSTPARTYのヒント"

    override fun anyQuestions(): String = "ご不明な点はありますか？"

    override fun enterMessage(): String = "メッセージを入力してください"

    override fun gameClips(): String = "ゲームクリップ"

    override fun somethingWentWrong(): String = "不具合が発生しました"

    override fun swipeVerticalStartTimeHint(): String = "上か下にスワイプして開始時間を調整します"

    override fun reportBugTitle(): String = "バグの報告"

    override fun other(): String = "その他"

    override fun trimEndHandleDescription(): String = "クリップをトリムするエンドハンドル"

    override fun ok(): String = "OK"

    override fun checkInternetConnection(): String = "インターネット接続を確認してください"

    override fun erase(): String = "消去"

    override fun goal(): String = "ゴール"

    override fun faq(): String = "よくある質問"

    override fun disableConnection(): String = "接続を無効にする"

    override fun trimStartHandleDescription(): String = "クリップをトリムするスタートハンドル"

    override fun unmute(): String = "ミュートを解除"

    override fun notifyWhenClipsReady(): String = "クリップの準備ができたら通知を受け取る"

    override fun discardReportConfirm(): String = "報告を破棄してもよろしいですか？"

    override fun appTemporarilyUnavailable(): String = "「fenrotix」は現在利用できません。間もなく復旧します。"

    override fun upgrade(): String = "アップグレード"

    override fun suggestImprovement(): String = "改善の提案"

    override fun filtersNone(): String = "フィルター(該当なし)"

    override fun settingsTitle(): String = "設定"

    override fun disconnect(): String = "接続を切る"

    override fun viewMode(): String = "表示方法"

    override fun fortnite(): String = "フォートナイト"

    override fun discardEditsConfirm(): String = "編集した内容を破棄して、プレビューに戻ってもよろしいですか？"

    override fun tutorial(): String = "チュートリアル"

    override fun clipsAppearHereHint(): String = "ゲーム内でクリップが作成され、ここに表示されます"

    /**
     * The range 2 to 5 is written into the text, so it is not derived from any limit in code.
     */
    override fun highlightReelClipRange(): String = "ハイライトリールに使用するクリップ：2〜5"

    override fun retry(): String = "再試行"

    override fun clipOptions(): String = "クリップオプション"

    override fun cancelTitle(): String = "キャンセル"

    override fun bugDescriptionHint(): String =
        "できるだけ詳しくご記入ください。期待していた動作と実際に起きた動作をご説明ください。"

    override fun appMalfunction(): String = "アプリに不具合がある、あるいは期待通りに動作しません"

    override fun ageVerification(): String = "年齢確認"

    override fun deleteAction(): String = "削除"

    override fun deleteText(): String = "削除"

    override fun logOutConfirm(): String = "ログアウトしてもよろしいですか？"

    override fun showFilters(): String = "フィルターを表示"

    override fun invalidEmail(): String = "メールアドレスが無効です"

    override fun loadingClips(): String = "クリップを読み込み中"

    override fun discardAndReturnToLibraryConfirm(): String = "破棄して、ライブラリに戻ってもよろしいですか？"

    override fun disableConnectionButton(): String = "接続を無効にする"

    /**
     * This is a bare symbol, the same in every language.
     */
    override fun plus(): String = "+"

    override fun yes(): String = "はい"

    override fun logOutButton(): String = "ログアウト"

    override fun closeButton(): String = "閉じる"

    /**
     * This is fixed text; no count is passed in.
     */
    override fun moreThanNine(): String = "9+"

    override fun connectedAccounts(): String = "接続されたアカウント"

    override fun holdAndSlideStartTimeHint(): String =
        "ダブルタップしたまま長押しし、左か右にスライドして開始時間を調整します"

    override fun deleteClipConfirm(): String = "このクリップを削除してもよろしいですか？\n削除したものは元に戻せません"

    override fun editsSaved(): String = "編集を保存しました"

    override fun saveToDeviceFailed(): String = "デバイスへの保存に失敗しました"

    override fun logOutAction(): String = "ログアウト"

    override fun selectToPlayHint(): String = "選択してクリップを開き、再生します"

    override fun discardSelection(): String = "選択を破棄する"

    override fun signInWithGameAccountHint(): String =
        "ゲームクリップを読み込むには、『フォートナイト』または『ロケットリーグ』をプレイするために使用しているアカウントと同一のものでサインインしていることをご確認ください。"

    override fun disconnectWarning(): String =
        "『Fenrotix』の接続を外すとゲーム内でのクリップの作成ができなくなり、アプリからログアウトすることになります。 クリップが削除されます。 ログインしなおすと再度接続が有効になります。"

    override fun library(): String = "ライブラリ"

    override fun clipsSortedByDateTip(): String = "クリップは日付ごとに整理され、最新のクリップが一番上に表示されます。"

    override fun tutorialTitle(): String = "チュートリアル"

    override fun insufficientContent(): String = "内容が不十分です"

    override fun dontDiscard(): String = "破棄しない"

    override fun loadClipsFailed(): String = "クリップの読み込みに失敗しました"

    override fun dismissNotice(): String = "このお知らせを閉じる"

    override fun save(): String = "保存"

    override fun cannotMergeHighlightReels(): String = "ハイライトリールは結合できません"

    override fun reportBug(): String = "バグの報告"

    override fun snapchat(): String = "Snapchat"

    override fun allClipsWatched(): String =
        "ライブラリにあるすべてのクリップを視聴しました。ゲームでもっとたくさんのクリップを作成しましょう！"

    override fun platformAvailabilityNotice(): String =
        "クリップ作成が『フォートナイト』と『ロケットリーグ』で利用可能になりました。PCでプレイするか、このEpic IDにPlayStation、Xbox、またはNintendoのアカウントを連携させて、これらのプラットフォームでクリップ機能を有効化してください。"

    override fun settingsButton(): String = "設定"

    override fun disconnectButton(): String = "接続を切る"

    override fun continueLabel(): String = "続ける"

    override fun stop(): String = "停止する"
}
