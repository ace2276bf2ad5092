/*
 * Supplies the Japanese text behind the LocalizedStrings interface as a single stateless object,
 * plus one Compose helper that adds an unclipped shadow to a modifier chain. Each override either
 * returns a fixed literal or splices its String arguments into a template. No argument is parsed,
 * checked or number-formatted, so callers must pass counts, sizes, dates and times already
 * rendered as text. The object holds no fields, so the members can be called in any order. Several
 * distinct members return identical text, and editing one leaves the others unchanged.
 */
package app.localization

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * As an object, this is one shared instance that can be handed to any code expecting
 * LocalizedStrings; every member returns a fresh result and touches no shared state.
 */
object JapaneseStrings : LocalizedStrings {

    /** Draws a shadow of the given elevation and shape without clipping the content. */
    @JvmStatic
    fun shadow(modifier: Modifier, elevation: Dp, shape: Shape): Modifier {
        // The default shadow color is read once into a local, so the ambient and spot colors below
        // are given the same value.
        val shadowColor = DefaultShadowColor
        // Only a strictly positive elevation adds a layer: 0.dp or a negative value returns the
        // incoming modifier untouched, so no graphics layer is created. A positive value is
        // appended with then, so modifiers already in the chain stay ahead of the layer.
        return if (elevation > 0.dp) modifier.then(
            Modifier.graphicsLayer {
                // The lambda runs with the layer scope as receiver, and that scope is a Density,
                // so toPx converts with the current screen density. For example, 4.dp at density
                // 2.5 gives a shadowElevation of 10f pixels.
                shadowElevation = elevation.toPx()
                // The this qualifier is required because the function parameter named shape would
                // otherwise be resolved on the left side too, and a parameter cannot be assigned.
                this.shape = shape
                // With clipping off, the shape only defines the outline that casts the shadow, and
                // content drawn beyond that outline stays visible.
                clip = false
                ambientShadowColor = shadowColor
                spotShadowColor = shadowColor
            }
        ) else modifier
    }

    /**
     * This and filterGameEnabled share one template and differ only in the closing verb, so a
     * wording change should be made in both.
     */
    override fun filterGameDisabled(gameName: String): String =
        "${gameName}によるクリップのフィルターが無効になりました"

    /**
     * The count is used as given, so formatSeconds("30") yields "30秒"; the caller controls
     * decimals and digit grouping.
     */
    override fun formatSeconds(seconds: String): String = "${seconds}秒"

    override fun formatBytes(size: String): String = "${size}バイト"

    /**
     * Japanese has no plural suffix, so this returns exactly what formatSeconds returns for the
     * same input.
     */
    override fun appendPluralS(seconds: String): String = "${seconds}秒"

    override fun gameClipTitle(gameName: String): String = "${gameName}のクリップ"

    override fun filterGameEnabled(gameName: String): String =
        "${gameName}によるクリップのフィルターが有効になりました"

    /**
     * Width and height are joined by an ASCII x with no spaces, so resolution("1920", "1080")
     * gives "1920x1080". resolutionDescription produces identical text.
     */
    override fun resolution(width: String, height: String): String = "${width}x${height}"

    /**
     * The separator is a full-width colon with no following space, and the same layout is used by
     * videoPlayerVersion and clipCreatedOn.
     */
    override fun buildLabel(build: String): String = "ビルド番号：${build}"

    /**
     * For a count of "1" this gives the same text as the fixed oneClipSelected, so callers can use
     * either form for a single clip.
     */
    override fun formatClipsSelected(count: String): String = "クリップを${count}個選択しました…"

    /**
     * The unseen count is placed straight before the unread counter word, so "3" gives text
     * beginning "3件未読"; filterUnseenDisabled mirrors this with the opposite verb.
     */
    override fun filterUnseenEnabled(unseenCount: String): String =
        "${unseenCount}件未読によるクリップのフィルターが有効になりました"

    override fun deleteClipsDescription(count: String): String = "${count}個のクリップを削除"

    /**
     * Both parts are joined by one ASCII space with no trimming, so an empty first argument leaves
     * a leading space in the result.
     */
    override fun joinWithSpace(first: String, second: String): String = "${first} ${second}"

    /**
     * For a count of "1" this matches the fixed oneClipProcessing.
     */
    override fun clipsProcessing(clipsCount: String): String = "${clipsCount}個のクリップを処理中…"

    override fun resolutionDescription(width: String, height: String): String = "${width}x${height}"

    /**
     * Date and time arrive preformatted and are joined by one space after the full-width colon,
     * for example "クリップ作成：X Y" for date X and time Y.
     */
    override fun clipCreatedOn(date: String, time: String): String = "クリップ作成：${date} ${time}"

    override fun videoPlayerVersion(version: String): String = "ビデオプレーヤーバージョン：${version}"

    /**
     * The clip index is inserted as given, so the caller decides whether numbering starts at zero
     * or one.
     */
    override fun selectedClip(clipIndex: String): String = "クリップ${clipIndex}が選択されました"

    /**
     * The size follows a middle dot with a space on each side; callers would typically pass a
     * value already built by one of the size formatters.
     */
    override fun videoFileSize(fileSize: String): String = "動画 · ${fileSize}"

    override fun filterUnseenDisabled(unseenCount: String): String =
        "${unseenCount}件未読によるクリップのフィルターが無効になりました"

    /**
     * This and the gigabyte, megabyte and byte formatters only append a unit to the given text and
     * never convert between units, so formatMegabytes("1.5") returns "1.5MB". Choosing the unit
     * for a byte count is left to the caller.
     */
    override fun formatKilobytes(size: String): String = "${size}KB"

    /**
     * Each bound gets its own seconds suffix, so secondsRange("3", "10") yields "3秒から10秒".
     */
    override fun secondsRange(start: String, end: String): String = "${start}秒から${end}秒"

    /**
     * Full-width parentheses wrap an ASCII slash, so page "2" of "5" reads "お知らせ（2/5）".
     */
    override fun formatAnnouncementPage(currentPage: String, totalPages: String): String =
        "お知らせ（${currentPage}/${totalPages}）"

    override fun formatGigabytes(size: String): String = "${size}GB"

    override fun formatMegabytes(size: String): String = "${size}MB"

    override fun swipeEndTimeHint(): String = "上か下にスワイプして終了時間を調整します"

    override fun createClipToDismiss(): String = "このメッセージの表示を停止するにはクリップを作成してください"

    /**
     * Fixed singular counterpart of formatClipsSelected, with identical wording for one clip.
     */
    override fun oneClipSelected(): String = "クリップを1個選択しました…"

    override fun mute(): String = "ミュート"

    override fun delete(): String = "削除"

    override fun addToDevice(): String = "デバイスに追加"

    override fun conversations(): String = "会話"

    override fun clipPromoText(): String = "ゲーム中のユニークな瞬間をクリップして、フレンドに共有しましょう！"

    override fun fenrotixLabel(): String = "ポストパーティー"

    override fun hashtagPromptText(): String =
        "ハッシュタグ#fenrotix をつけてクリップを投稿すると、私たちのチームに紹介されるかもしれません！"

    override fun stickers(): String = "ステッカー"

    override fun send(): String = "送信"

    override fun minimumCharactersHint(): String = "2文字以上入力してください"

    override fun share(): String = "共有する"

    override fun clippingAvailable(): String = "クリップ機能が利用可能"

    override fun requiresLogin(): String = "ユーザーのログインが必要です"

    override fun favoriteClip(): String = "クリップをお気に入り登録"

    override fun createHighlightReel(): String = "ハイライトリールを作成"

    override fun accountOptions(): String = "アカウントオプション"

    override fun upToDate(): String = "最新"

    override fun contactSupportHint(): String = "サポートへのお問い合わせにはここをタップしてください"

    override fun igStories(): String = "IGストーリーズ"

    override fun selectClips(): String = "クリップを選択する"

    override fun bugFollowUpText(): String =
        "このバグまたは問題については、当社で調査いたします。さらにサポートが必要な場合は、設定からプレイヤーサポートに進んでください。"

    override fun unfavoriteClip(): String = "クリップのお気に入り登録を解除"

    override fun swipeTrimRegion(): String = "上か下にスワイプしてトリミング範囲を調整します"

    override fun deleteSticker(): String = "ステッカーを削除"

    override fun oneNewClip(): String = "1個の新規クリップ"

    override fun selectFromGallery(): String = "ライブラリからファイルを選択"

    /**
     * Several members, including cancelButton, cancelAction, cancelLabel, cancelHighlight,
     * cancelCaps and cancelPrompt, return this same word; each is a separate member, so changing
     * one affects only its callers.
     */
    override fun cancel(): String = "キャンセル"

    /**
     * This is a date pattern, not display text: y and M are pattern letters, and the non-ASCII day
     * character is copied through as a literal by pattern-based formatters. MMM asks for the short
     * month and MMMM for the full month in the long patterns below.
     */
    override fun shortDateWithYearFormat(): String = "yyyy MMMd日"

    override fun fenrotixTeam(): String = "postpartyチーム"

    override fun instagram(): String = "Instagram"

    override fun ageQuestion(): String = "あなたの年齢は14歳以上ですか？"

    override fun savedToDevice(): String = "デバイスに保存されました"

    override fun notificationSettings(): String = "通知の設定"

    /**
     * The embedded newline forces a two-line layout, while createClipsFortnite returns a similar
     * sentence on one line.
     */
    override fun createClipsRocketLeague(): String = "ロケットリーグでクリップを作成して、\nこのフィルターに追加してください。"

    override fun discardReport(): String = "報告を破棄する"

    override fun selectContent(): String = "コンテンツを選択"

    override fun epicAccountHint(): String =
        "フォートナイトやロケットリーグのプレイに使用しているEpic Gamesアカウントで接続していることをご確認ください。"

    override fun feedbackThanks(): String =
        "フィードバックを受け取りました。アプリの改善にご協力いただきありがとうございます！"

    override fun deleteClip(): String = "クリップを削除"

    override fun enterEmail(): String = "メールアドレスを入力してください"

    override fun shakeToReport(): String = "いつでもデバイスを振ってバグを報告できます"

    override fun tapToSelect(): String = "コンテンツをタップして選択してください"

    /**
     * deleteCaps, deleteLower, deleteAction and deleteConfirm all return the same word as delete;
     * the member names do not change the text in Japanese.
     */
    override fun deleteCaps(): String = "削除"

    override fun cancelButton(): String = "キャンセル"

    /**
     * Unlike videoPlayerVersion, which inserts its argument, this version number is fixed inside
     * the literal and takes no parameter.
     */
    override fun coreVersion(): String = "コアライブラリバージョン：1.1.1"

    override fun preparing(): String = "準備中…"

    override fun deleteEpicAccount(): String = "Epic Gamesアカウントを削除"

    override fun discard(): String = "破棄する"

    override fun victoryRoyale(): String = "Victory Royale"

    override fun contactSupport(): String = "サポートへのお問い合わせ"

    override fun signIn(): String = "サインイン"

    override fun doubleTapEndTimeHint(): String =
        "ダブルタップしたまま長押しし、左か右にスライドして終了時間を調整します"

    override fun saveToDevice(): String = "デバイスに保存"

    override fun edit(): String = "編集"

    /**
     * The newline splits the question from the warning; deleteClipPrompt uses the same layout for
     * a single clip.
     */
    override fun deleteClipsPrompt(): String = "これらのクリップを削除してもよろしいですか？\n削除したものは元に戻せません"

    override fun viewEula(): String = "EULAを表示"

    override fun fortniteEmpty(): String = "フォートナイト(該当なし)"

    override fun accessDenied(): String = "アクセスが拒否されました"

    override fun noPhotosAccess(): String = "写真にアクセスできません"

    override fun howToCreateClips(): String = "クリップの作成方法"

    override fun clipUnavailable(): String = "クリップが利用できません"

    override fun highlightReel(): String = "ハイライトリール"

    override fun cancelAction(): String = "キャンセル"

    override fun watch(): String = "視聴"

    override fun createClipsFortnite(): String = "フォートナイトでクリップを作成して、このフィルターに追加してください。"

    /**
     * Full-month pattern without a year; longDateWithYearFormat prefixes a four-digit year and a
     * space.
     */
    override fun longDateFormat(): String = "MMMMd日"

    override fun agree(): String = "同意する"

    override fun update(): String = "アップデート"

    override fun noClipsInFilter(): String = "このフィルターにはクリップがありません"

    override fun pressRecordWhenReady(): String = "準備ができたら録画ボタンを押してください"

    override fun longDateWithYearFormat(): String = "yyyy MMMMd日"

    override fun startScreenRecording(): String = "画面録画を開始する"

    override fun favoritesFilterEnabled(): String = "お気に入りによるクリップのフィルターが有効になりました"

    override fun oneClipProcessing(): String = "1個のクリップを処理中…"

    override fun savingEdits(): String = "編集を保存中"

    override fun settings(): String = "設定"

    override fun invalidEmailPrompt(): String = "有効なメールアドレスを入力してください"

    override fun collectingData(): String = "データを収集中…"

    override fun addStickers(): String = "ステッカーを追加"

    override fun deleteLower(): String = "削除"

    override fun favoritesFilterDisabled(): String = "お気に入りによるクリップのフィルターが無効になりました"

    override fun back(): String = "戻る"

    override fun deleteAccount(): String = "アカウントを削除"

    override fun fenrotixConsent(): String =
        "「fenrotix」を使用することにより、お客様はアカウント情報をEpic Gamesと共有することに同意するものとします。これにより、クリップの操作が可能になり、分析にも使用できるようになります。接続はいつでも解除することができます。"

    override fun trashHint(): String = "プレビューを開いてゴミ箱をタップすると、クリップを消去できます。"

    override fun deleteClipFailed(): String = "クリップの削除に失敗しました"

    override fun favoriteClipLabel(): String = "クリップをお気に入り登録"

    override fun havingTrouble(): String = "クリップの作成でお困りですか？"

    override fun cancelLabel(): String = "キャンセル"

    override fun tiktok(): String = "TikTok"

    override fun clipAvailable(): String = "クリップが利用可能"

    override fun clipTrimRegion(): String = "クリップをトリムするエリア"

    override fun unfavoriteClipLabel(): String = "クリップのお気に入り登録を解除"

    override fun saveToDeviceAction(): String = "デバイスに保存"

    override fun improveExperience(): String = "お客様の体験をどのように改善できるかをお聞かせください。"

    override fun fullWidthClips(): String = "アプリ全体でクリップをフル幅で表示します"

    override fun addAttachments(): String = "添付ファイルの追加"

    override fun continueEditing(): String = "編集を続ける"

    override fun disagree(): String = "同意しない"

    override fun useFiltersHint(): String = "クリップが簡単に見つかるようにフィルターを使おう！"

    override fun continueSelection(): String = "選択を続ける"

    override fun shareLower(): String = "共有する"

    override fun editLengthHint(): String =
        "クリップのプレビューで編集メニューに移動し、タイムウィンドウを調整すると、クリップの長さを編集できます。完了したら、保存をタップして新しいクリップの長さを設定してください。"

    override fun favoriteHint(): String = "クリップのプレビューでスターをタップして、お気に入り登録してください"

    override fun changeDisplayMode(): String = "クリップの表示モードを変更"

    override fun play(): String = "再生"

    override fun cancelHighlight(): String = "キャンセル"

    override fun cancelCaps(): String = "キャンセル"

    override fun legal(): String = "法的事項"

    override fun no(): String = "いいえ"

    override fun widescreenMode(): String = "ワイドスクリーンモード"

    override fun openSettings(): String = "設定を開く"

    override fun description(): String = "説明"

    override fun rocketLeagueEmpty(): String = "ロケットリーグ(該当なし)"

    override fun edited(): String = "編集済み"

    override fun clipsDelayHint(): String = "クリップを読み込むまで数分かかることがあります"

    override fun openSourceLicenses(): String = "オープンソースライセンス"

    override fun newTipHint(): String = "タップして新しいヒントを表示"

    override fun noClips(): String = "クリップはありません"

    override fun galleryAccessText(): String =
        "画像を保存して共有するためには、「fenrotix」が画像ギャラリーにアクセスする必要があります。携帯のプライバシー設定で、アクセスを有効にしてください。"

    override fun allowPermissionRationale(): String = "「設定」からアクセスを許可してください。"

    /**
     * Short-month pattern without a year; shortDateWithYearFormat adds the year in the same way
     * the long pattern does.
     */
    override fun shortDateFormat(): String = "MMMd日"

    override fun discardChanges(): String = "変更を破棄する"

    override fun newLabel(): String = "新規"

    override fun noFavorites(): String = "お気に入り(該当なし)"

    override fun fenrotixLogo(): String = "ポストパーティーのロゴ"

    override fun thankYou(): String = "ありがとうございます！"

    override fun shareAction(): String = "共有する"

    override fun deleteAccountWarning(): String =
        "『Fenrotix』はEpicアカウントを使用しています。 アカウントを削除するとお使いのEpicアカウントとそこで購入されたすべての購入物が削除されます。 『フォートナイト』や『ロケットリーグ』をプレイするために使うアカウントも削除されることになります。"

    override fun done(): String = "完了"

    override fun fenrotixDisabled(): String = "「fenrotix」は無効化されています"

    override fun reportCollected(): String = "報告を受け取りました"

    override fun doubleTapTrimHint(): String =
        "ダブルタップしたまま長押しし、左か右にスライドしてトリミング範囲を調整します"

    override fun quickShareHint(): String = "プレビューの左下にあるアイコンをタップすると、クリップをすぐに共有できます。"

    override fun rocketLeague(): String = "ロケットリーグ"

    override fun takeScreenshot(): String = "スクリーンショットを撮る"

    override fun close(): String = "閉じる"

    override fun logout(): String = "ログアウト"

    override fun photos(): String = "写真"

    override fun discardAndExit(): String = "破棄して終了する"

    override fun mandatoryUpdate(): String =
        "必須のアップデートが発生しました。アプリをアップデートして再起動する必要があります"

    override fun clippingAnytime(): String = "ゲーム内でいつでもクリップが作成できます！"

    override fun clipADayQuote(): String = "1日1クリップで医者いらず。"

    override fun email(): String = "メールアドレス"

    override fun improvementDescription(): String = "このアプリに関する新しいご提案や改善点"

    override fun unableToLoadClips(): String = "クリップを読み込めません"

    override fun preparationFailed(): String = "準備に失敗しました"

    override fun fenrotixTipHeader(): String = "POSTPARTYのヒント"

    override fun needHelp(): String = "ご不明な点はありますか？"

    override fun typeMessage(): String = "メッセージを入力してください"

    override fun gameClip(): String = "ゲームクリップ"

    override fun somethingWentWrong(): String = "不具合が発生しました"

    override fun swipeStartTime(): String = "上か下にスワイプして開始時間を調整します"

    override fun reportBugAction(): String = "バグの報告"

    override fun more(): String = "その他"

    override fun trimEndHandle(): String = "クリップをトリムするエンドハンドル"

    override fun ok(): String = "OK"

    override fun checkConnection(): String = "インターネット接続を確認してください"

    override fun elimination(): String = "消去"

    override fun goal(): String = "ゴール"

    override fun faq(): String = "よくある質問"

    override fun disableConnection(): String = "接続を無効にする"

    override fun trimStartHandle(): String = "クリップをトリムするスタートハンドル"

    override fun unmute(): String = "ミュートを解除"

    override fun notifyClipReady(): String = "クリップの準備ができたら通知を受け取る"

    override fun discardReportPrompt(): String = "報告を破棄してもよろしいですか？"

    override fun fenrotixUnavailable(): String = "「fenrotix」は現在利用できません。間もなく復旧します。"

    override fun upgrade(): String = "アップグレード"

    override fun suggestImprovement(): String = "改善の提案"

    override fun filterEmpty(): String = "フィルター(該当なし)"

    override fun settingsTitle(): String = "設定"

    override fun disconnect(): String = "接続を切る"

    override fun appearance(): String = "表示方法"

    override fun fortnite(): String = "フォートナイト"

    override fun discardEditsPrompt(): String = "編集した内容を破棄して、プレビューに戻ってもよろしいですか？"

    override fun tutorial(): String = "チュートリアル"

    override fun createClipsInGame(): String = "ゲーム内でクリップが作成され、ここに表示されます"

    override fun highlightReelLimits(): String = "ハイライトリールに使用するクリップ：2〜5"

    override fun retry(): String = "再試行"

    override fun clipOptions(): String = "クリップオプション"

    override fun cancelPrompt(): String = "キャンセル"

    override fun reportDetailsHint(): String =
        "できるだけ詳しくご記入ください。期待していた動作と実際に起きた動作をご説明ください。"

    override fun bugDescription(): String = "アプリに不具合がある、あるいは期待通りに動作しません"

    override fun ageVerification(): String = "年齢確認"

    override fun deleteAction(): String = "削除"

    override fun deleteConfirm(): String = "削除"

    override fun logoutPrompt(): String = "ログアウトしてもよろしいですか？"

    override fun showFiltering(): String = "フィルターを表示"

    override fun invalidEmail(): String = "メールアドレスが無効です"

    override fun loadingClip(): String = "クリップを読み込み中"

    override fun discardSelectionPrompt(): String = "破棄して、ライブラリに戻ってもよろしいですか？"

    override fun disableConnectionLabel(): String = "接続を無効にする"

    /**
     * Fixed symbols returned as text, not built from any count; ninePlus is a literal and does no
     * comparison.
     */
    override fun plusSign(): String = "+"

    override fun yes(): String = "はい"

    override fun logoutConfirm(): String = "ログアウト"

    override fun closeLower(): String = "閉じる"

    override fun ninePlus(): String = "9+"

    override fun connectedAccount(): String = "接続されたアカウント"

    override fun doubleTapStartHint(): String =
        "ダブルタップしたまま長押しし、左か右にスライドして開始時間を調整します"

    /**
     * Single-clip version of deleteClipsPrompt with the same line break.
     */
    override fun deleteClipPrompt(): String = "このクリップを削除してもよろしいですか？\n削除したものは元に戻せません"

    override fun editSaved(): String = "編集を保存しました"

    override fun savedToDeviceFailed(): String = "デバイスへの保存に失敗しました"

    override fun logoutAction(): String = "ログアウト"

    override fun selectToPlay(): String = "選択してクリップを開き、再生します"

    override fun discardSelection(): String = "選択を破棄する"

    override fun gameClipsSignInHint(): String =
        "ゲームクリップを読み込むには、『フォートナイト』または『ロケットリーグ』をプレイするために使用しているアカウントと同一のものでサインインしていることをご確認ください。"

    override fun disconnectWarning(): String =
        "『Fenrotix』の接続を外すとゲーム内でのクリップの作成ができなくなり、アプリからログアウトすることになります。 クリップが削除されます。 ログインしなおすと再度接続が有効になります。"

    override fun library(): String = "ライブラリ"

    override fun clipsOrderHint(): String = "クリップは日付ごとに整理され、最新のクリップが一番上に表示されます。"

    override fun tutorialLabel(): String = "チュートリアル"

    override fun insufficientContent(): String = "内容が不十分です"

    /**
     * Read alongside the discard prompts, this label is worded to keep the current state instead
     * of discarding.
     */
    override fun stay(): String = "破棄しない"

    override fun clipsFailedToLoad(): String = "クリップの読み込みに失敗しました"

    override fun dismissAnnouncement(): String = "このお知らせを閉じる"

    override fun save(): String = "保存"

    override fun cannotCombineHighlightReels(): String = "ハイライトリールは結合できません"

    override fun reportBugLabel(): String = "バグの報告"

    override fun snapchat(): String = "Snapchat"

    override fun watchedAllClips(): String =
        "ライブラリにあるすべてのクリップを視聴しました。ゲームでもっとたくさんのクリップを作成しましょう！"

    override fun clippingNowAvailable(): String =
        "クリップ作成が『フォートナイト』と『ロケットリーグ』で利用可能になりました。PCでプレイするか、このEpic IDにPlayStation、Xbox、またはNintendoのアカウントを連携させて、これらのプラットフォームでクリップ機能を有効化してください。"

    override fun settingsLabel(): String = "設定"

    override fun disconnectCaps(): String = "接続を切る"

    override fun continueLabel(): String = "続ける"

    /**
     * Returns a verb meaning stop, distinct from close and closeLower, which both return the same
     * closing word.
     */
    override fun dismiss(): String = "停止する"
}
