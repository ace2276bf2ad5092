/*
 * Supplies the Portuguese text for the labels, messages, hints and date patterns of the localized
 * string contract, and also serves as a database column adapter that stores Int values as Long.
 * Each string method returns a fixed literal. The parametric ones return a template with
 * caller-supplied strings spliced in. Instances carry no state, so the shared instances answer
 * identically. The companion object holds process-wide timing marks in nanoseconds that outside
 * code writes directly, and totalElapsedNanos combines them through earliestMarkNanos, treating a
 * zero mark as unset. Marks must be written before the totals are read, since both functions read
 * the fields at call time.
 */
package app.localization

import database.ColumnAdapter

/**
 * Localized UI string resources for the Portuguese (pt) locale.
 */
class ClipStrings : LocalizedStrings, ColumnAdapter<Int, Long> {

    companion object {
        /**
         * Phase interval: both ends enter totalElapsedNanos unconditionally, so leaving both at
         * zero adds nothing to the total.
         */
        @JvmField var phaseStartNanos = 0L
        @JvmField var phaseEndNanos = 0L
        @JvmField var warmupStartNanos = 0L
        @JvmField var warmupEndNanos = 0L
        /**
         * Optional mark: a zero start means unset. totalElapsedNanos then drops the whole
         * interval, and earliestMarkNanos ignores this mark even if markOneEndNanos is non-zero.
         */
        @JvmField var markOneNanos = 0L
        @JvmField var markOneEndNanos = 0L
        /**
         * Second optional mark, with the same zero-means-unset rule as markOneNanos.
         */
        @JvmField var markTwoNanos = 0L
        @JvmField var markTwoEndNanos = 0L
        /**
         * Base mark: always a candidate in earliestMarkNanos, including while it is still zero, in
         * which case the earliest mark is zero.
         */
        @JvmField var baseNanos = 0L
        @JvmField var baseEndNanos = 0L
        @JvmField var enabled = false

        /**
         * Three separate instances with no instance fields, so their strings and adapter behaviour
         * are identical and they differ only by object identity.
         */
        @JvmField val PRIMARY = ClipStrings()
        @JvmField val SECONDARY = ClipStrings()
        @JvmField val TERTIARY = ClipStrings()

        /** Earliest mark plus every recorded interval; unset marks add nothing. */
        @JvmStatic
        fun totalElapsedNanos(): Long {
            // Example: baseNanos 100 to 150, phase 200 to 260, markOne 120 to 140 and markTwo 0
            // give base 50, phase 60, mark1 20 and mark2 0. The earliest mark is min(100, 120) =
            // 100, so the total is 100 + 20 + 0 + 50 + 60 = 230.
            val base = baseEndNanos - baseNanos
            val phase = phaseEndNanos - phaseStartNanos
            // The guard tests only the start, so an unset start drops the interval whatever the
            // end holds.
            val mark1 = if (markOneNanos == 0L) 0L else markOneEndNanos - markOneNanos
            val mark2 = if (markTwoNanos == 0L) 0L else markTwoEndNanos - markTwoNanos
            // The result is the earliest absolute mark shifted forward by the sum of the four
            // durations, and the Long additions wrap silently if the sum passes Long.MAX_VALUE.
            return earliestMarkNanos() + mark1 + mark2 + base + phase
        }

        /** Smallest of the base mark and whichever other marks are set. */
        @JvmStatic
        fun earliestMarkNanos(): Long {
            // The branches choose which optional marks take part, so that zero, the unset
            // sentinel, never wins the minimum for them. For example, baseNanos 300 with markOne 0
            // and markTwo 250 takes the second branch and returns 250.
            return when {
                // With neither optional mark set, baseNanos is returned as is, even when it is
                // zero.
                markOneNanos == 0L && markTwoNanos == 0L -> baseNanos
                // Only markTwo is set, so it is compared with the base and markOne's zero is left
                // out.
                markOneNanos == 0L -> minOf(baseNanos, markTwoNanos)
                // Only markOne is set, so markTwo's zero is left out of the minimum.
                markTwoNanos == 0L -> minOf(baseNanos, markOneNanos)
                else -> minOf(minOf(baseNanos, markOneNanos), markTwoNanos)
            }
        }
    }

    // ── Labels & actions ────────────────────────────────────────────────────

    override fun cancel() = "Cancelar"
    /**
     * Several methods return the same text and differ only in casing or name, such as the
     * mixed-case and upper-case cancel variants. Callers choose the method whose casing the screen
     * needs, so changing one entry leaves its siblings untouched.
     */
    override fun cancelLabel() = "Cancelar"
    override fun cancelAction() = "Cancelar"
    override fun cancelCaps() = "CANCELAR"
    override fun cancelHighlight() = "CANCELAR"
    override fun cancelPrompt() = "CANCELAR"
    override fun cancelButton() = "CANCELAR"
    override fun delete() = "Excluir"
    override fun deleteLower() = "Excluir"
    override fun deleteAction() = "Excluir"
    override fun deleteCaps() = "EXCLUIR"
    override fun deleteConfirm() = "EXCLUIR"
    override fun discard() = "Descartar"
    override fun discardChanges() = "DESCARTAR MUDANÇAS"
    override fun discardSelection() = "Descartar seleção"
    override fun discardAndExit() = "DESCARTAR E SAIR"
    override fun discardReport() = "Descartar relatório"
    override fun closeLower() = "fechar"
    override fun close() = "FECHAR"
    override fun logoutAction() = "SAIR"
    override fun logout() = "Sair"
    override fun logoutConfirm() = "SAIR"
    override fun ok() = "Ok"
    override fun send() = "Enviar"
    override fun share() = "Compartilhar"
    override fun shareLower() = "Compartilhar"
    override fun shareAction() = "COMPARTILHAR"
    override fun save() = "SALVAR"
    override fun saveToDeviceAction() = "Salvar no dispositivo"
    override fun addToDevice() = "Salvar no dispositivo"
    override fun saveToDevice() = "SALVAR NO DISPOSITIVO"
    override fun edit() = "EDITAR"
    override fun edited() = "Editado"
    override fun continueLabel() = "CONTINUAR"
    override fun continueEditing() = "CONTINUAR EDITANDO"
    override fun continueSelection() = "CONTINUAR SELECIONANDO"
    override fun agree() = "CONCORDAR"
    override fun disagree() = "DISCORDAR"
    override fun yes() = "SIM"
    override fun no() = "NÃO"
    override fun stay() = "Manter"
    override fun retry() = "Tentar novamente"
    override fun done() = "PRONTO"
    override fun update() = "ATUALIZAR"
    override fun upgrade() = "Atualização"
    override fun signIn() = "ENTRAR"
    override fun disconnect() = "Desconectar"
    override fun disconnectCaps() = "DESCONECTAR"
    override fun mute() = "Silenciar"
    override fun unfavoriteClip() = "Desfavoritar clipe"
    override fun unfavoriteClipLabel() = "Desfavoritar clipe"
    override fun favoriteClip() = "Favoritar clipe"
    override fun favoriteClipLabel() = "Favoritar clipe"
    override fun accountOptions() = "Opções de conta"
    override fun newLabel() = "Novo"
    override fun plusSign() = "+"
    override fun play() = "Jogar"
    override fun selectFromGallery() = "Selecionar arquivo da galeria"
    override fun selectClips() = "selecionar clipes"
    override fun selectContent() = "Selecionar conteúdo"
    override fun trimEndHandle() = "Alça final de corte do clipe"
    override fun trimStartHandle() = "Alça inicial de corte do clipe"
    override fun changeDisplayMode() = "Mudar o modo de exibição do clipe"
    override fun clipTrimRegion() = "Região de corte do clipe"
    override fun conversations() = "Conversas"
    override fun addStickers() = "Adicionar adesivos"
    override fun stickers() = "Adesivos"
    override fun deleteSticker() = "Excluir adesivo"
    override fun addAttachments() = "Adicionar anexos"
    override fun createHighlightReel() = "CRIAR ROLO DE DESTAQUES"
    override fun tutorial() = "TUTORIAL"
    override fun tutorialLabel() = "TUTORIAL"
    override fun dismiss() = "DISPENSAR"
    override fun dismissAnnouncement() = "Dispensar anúncio"
    override fun notifyClipReady() = "Avisar quando o clipe estiver pronto"
    override fun unmute() = "Ativar som"
    override fun disableConnectionLabel() = "Desativar conexão"
    override fun disableConnection() = "Desativar conexão"
    override fun widescreenMode() = "Modo panorâmico"
    override fun email() = "E-mail"
    override fun openSettings() = "ABRIR CONFIGURAÇÕES"
    override fun legal() = "Jurídico"
    override fun viewEula() = "Ver EULA"
    override fun connectedAccount() = "Conta conectada"
    /**
     * The count is part of the literal rather than passed in, unlike the parametric methods
     * further down.
     */
    override fun oneNewClip() = "1 clipe novo"
    override fun clipOptions() = "Opções de clipe"
    override fun watch() = "ASSISTIR"
    override fun takeScreenshot() = "Capturar tela"
    override fun startScreenRecording() = "Iniciar gravação de tela"
    override fun reportBugAction() = "RELATAR BUG"
    override fun reportBugLabel() = "Relatar um erro"
    override fun contactSupport() = "Falar com o suporte"
    override fun faq() = "Perguntas Frequentes"
    override fun deleteAccount() = "EXCLUIR CONTA"
    override fun deleteClip() = "Excluir clipe"
    override fun deleteEpicAccount() = "Excluir conta da Bluefin Games"
    override fun suggestImprovement() = "Sugerir uma melhoria"
    override fun instagram() = "Instagram"
    override fun igStories() = "Stories do IG"
    override fun tiktok() = "TikTok"
    override fun snapchat() = "Snapchat"
    override fun appearance() = "Aparência"
    override fun library() = "Biblioteca"
    override fun more() = "Mais"
    /**
     * Fixed cap text; the caller decides when to show this instead of the actual number.
     */
    override fun ninePlus() = "9+"
    override fun photos() = "Fotos"
    override fun settings() = "Configurações"
    override fun settingsTitle() = "Configurações"
    override fun settingsLabel() = "Configurações"
    override fun showFiltering() = "Mostrar Filtragem"
    override fun description() = "Descrição"
    override fun openSourceLicenses() = "Licenças de código aberto"
    /**
     * The version number is part of the literal and is not read from any library value at run
     * time.
     */
    override fun coreVersion() = "Versão da biblioteca principal: 1.1.1"
    override fun notificationSettings() = "Configurações de notificação"
    override fun back() = "Voltar"
    override fun elimination() = "Eliminação"
    override fun goal() = "Gol"
    override fun fenrotixTeam() = "Equipe Clipnest"
    override fun fenrotixLogo() = "Logo do Clipnest"

    // ── Messages & body text ────────────────────────────────────────────────

    override fun allowPermissionRationale() = "Libere o acesso através do botão Configurações."
    override fun noPhotosAccess() = "Não temos acesso a Fotos."
    override fun galleryAccessText() = "O Clipnest precisa de acesso à sua galeria de imagens para salvar e compartilhar imagens. Conceda acesso nas configurações de privacidade do seu telefone."
    override fun requiresLogin() = "É necessário fazer login"
    override fun bugDescription() = "Algo no aplicativo está danificado ou não funciona como deveria."
    override fun somethingWentWrong() = "Algo deu errado"
    override fun watchedAllClips() = "Você assistiu a todos os clipes da sua biblioteca. Crie mais clipes no jogo!"
    override fun insufficientContent() = "Conteúdo insuficiente"
    override fun clipsDelayHint() = "Pode demorar alguns minutos até que os clipes apareçam."
    override fun clipADayQuote() = "Um clipe por dia traz saúde e alegria."
    override fun thankYou() = "Obrigado!"
    override fun feedbackThanks() = "Recebemos o seu feedback. Obrigado por nos ajudar a melhorar o aplicativo!"
    override fun bugFollowUpText() = "Vamos analisar este bug ou problema. Se você precisar de mais ajuda, vá para o Suporte ao Jogador nas configurações."
    override fun reportCollected() = "Relatório recebido"
    override fun savedToDevice() = "Salvo no dispositivo"
    override fun editSaved() = "Edição salva"
    override fun logoutPrompt() = "Tem certeza de que deseja sair?"
    override fun fenrotixConsent() = "Ao usar o Clipnest, você concorda em compartilhar as informações da sua conta com a Bluefin Games. Isso permite que os clipes funcionem, e também será usado para fazer análises. Você pode se desconectar a qualquer momento."
    /**
     * The embedded newline puts the question and the cannot-be-undone warning on two lines, so the
     * view showing it must allow multi-line text.
     */
    override fun deleteClipsPrompt() = "Tem certeza de que deseja excluir estes clipes?\nEsta ação não pode ser desfeita."
    override fun deleteClipPrompt() = "Tem certeza de que deseja excluir este clipe?\nEsta ação não pode ser desfeita."
    override fun discardReportPrompt() = "Tem certeza de que deseja descartar o relatório?"
    override fun discardEditsPrompt() = "Tem certeza de que deseja descartar as edições e voltar para a pré-visualização?"
    override fun discardSelectionPrompt() = "Tem certeza de que deseja descartar a seleção e voltar para a biblioteca?"
    override fun deleteAccountWarning() = "Clipnest usa a sua conta Bluefin. Excluir a sua conta apagará a sua conta Bluefin e quaisquer compras feitas com ela. Isso excluirá a conta que você usa para jogar Fortnite e Rocket League."
    override fun disconnectWarning() = "Ao desconectar o Clipnest, você não poderá gravar clipes no jogo e sua sessão no aplicativo será encerrada. Seus clipes serão excluídos. Fazer login novamente irá reativar a conexão."
    override fun fenrotixDisabled() = "O Clipnest está desativado"
    override fun fenrotixUnavailable() = "O Clipnest está indisponível no momento. Voltaremos em breve."
    override fun mandatoryUpdate() = "Fizemos atualizações obrigatórias no seu aplicativo. Você deve atualizá-lo e reiniciar."
    override fun noClipsInFilter() = "Não há nenhum clipe nesse filtro."

    // ── Titles ──────────────────────────────────────────────────────────────

    override fun fenrotixLabel() = "Clipnest"
    /**
     * Upper-case form of the title label, used as the tip header text.
     */
    override fun fenrotixTipHeader() = "DICA CLIPNEST"
    override fun fortnite() = "Fortnite"
    override fun rocketLeague() = "Rocket League"
    override fun fortniteEmpty() = "Fortnite Vazio"
    override fun rocketLeagueEmpty() = "Rocket League Vazio"
    override fun accessDenied() = "Acesso negado"
    override fun clipAvailable() = "Clipe disponível"
    override fun clippingAvailable() = "Criação de clipe disponível"
    override fun clipUnavailable() = "Clipe indisponível"
    override fun gameClip() = "Clipe de jogo"
    override fun filterEmpty() = "Filtro Vazio"
    override fun noClips() = "Nenhum clipe"
    override fun noFavorites() = "Sem Favoritos"
    override fun howToCreateClips() = "COMO CRIAR CLIPES"
    override fun ageVerification() = "Verificação de idade"
    override fun highlightReel() = "Rolo de destaques"
    override fun victoryRoyale() = "Vitória Royale"

    // ── Hints & descriptions ────────────────────────────────────────────────

    override fun swipeTrimRegion() = "Deslize para cima ou para baixo para ajustar a região cortada"
    override fun swipeEndTimeHint() = "Deslize para cima ou para baixo para ajustar o tempo final"
    override fun swipeStartTime() = "Deslize para cima ou para baixo para ajustar o tempo inicial"
    /**
     * These double-tap hints describe horizontal drags, while the swipe hints above describe
     * vertical swipes. The two sets are separate texts for the same three targets: trim region,
     * end time and start time.
     */
    override fun doubleTapTrimHint() = "Toque duas vezes e segure, e então deslize para a esquerda ou para direita para ajustar a região cortada"
    override fun doubleTapEndTimeHint() = "Toque duas vezes e segure, e então deslize para a esquerda ou para direita para ajustar o tempo do fim"
    override fun doubleTapStartHint() = "Toque duas vezes e segure, e então deslize para a esquerda ou para direita para ajustar o tempo do início"
    override fun favoriteHint() = "Toque na estrela na pré-visualização dos clipes para favoritá-los"
    override fun createClipsRocketLeague() = "Crie clipes no Rocket League para adicionar a esse filtro."
    override fun createClipsFortnite() = "Crie clipes no Fortnite para adicionar a esse filtro."
    override fun createClipsInGame() = "Crie clipes no jogo e eles aparecerão aqui"
    override fun createClipToDismiss() = "Crie um clipe para descartar esta mensagem"
    override fun clippingAnytime() = "A criação de clipes está disponível a qualquer momento durante o jogo!"
    override fun clippingNowAvailable() = "A criação de clipes já está disponível no Fortnite e Rocket League. Jogue no PC ou vincule sua conta PlayStation, Xbox ou Nintendo com esta Bluefin ID para permitir a gravação de clipes nessas plataformas."
    /**
     * The allowed range is written into the literal and is not derived from any value in this
     * class.
     */
    override fun highlightReelLimits() = "Clipes no rolo de destaques: 2-5"
    override fun clipsOrderHint() = "Os clipes são organizados por data, e os mais recentes ficam na parte superior."
    override fun editLengthHint() = "Para editar a duração do clipe, acesse o menu de edição em uma pré-visualização de clipe e ajuste a janela de tempo. Depois de terminar, toque em salvar para definir a nova duração do clipe."
    override fun contactSupportHint() = "Toque aqui para entrar em contato com o suporte"
    override fun trashHint() = "Para apagar os clipes, abra a pré-visualização e toque na lixeira."
    override fun fullWidthClips() = "Mostra os clipes na largura total em todo o aplicativo"
    override fun gameClipsSignInHint() = "Para receber clipes de jogos, certifique-se de entrar com a mesma conta que você usa para jogar Fortnite ou Rocket League."
    override fun epicAccountHint() = "Certifique-se que você está conectado na mesma conta da Bluefin Games usada para jogar Fortnite e Rocket League."
    override fun quickShareHint() = "Para compartilhar um clipe rapidamente, toque no ícone do canto inferior esquerdo da pré-visualização."
    override fun reportDetailsHint() = "Dê o máximo de detalhes possível. O que você esperava? E o que aconteceu?"
    override fun enterEmail() = "Insira o seu e-mail"
    override fun typeMessage() = "Digite a sua mensagem"
    override fun tapToSelect() = "Toque para selecionar"
    override fun pressRecordWhenReady() = "Aperte para começar a gravar"
    override fun shakeToReport() = "Agitar para relatar bugs a qualquer momento"
    override fun selectToPlay() = "Selecione para abrir e reproduzir o clipe"
    override fun improvementDescription() = "Novas ideias ou melhorias que você quer ver no aplicativo."
    override fun newTipHint() = "Toque para ver uma dica nova"
    override fun useFiltersHint() = "Use filtros para encontrar seus clipes com mais facilidade!"

    // ── Questions & descriptions ────────────────────────────────────────────

    override fun ageQuestion() = "Você tem 14 anos ou mais?"
    override fun needHelp() = "Precisa de ajuda?"
    override fun havingTrouble() = "Está com problemas para cortar?"
    override fun improveExperience() = "Como podemos melhorar a sua experiência?"
    override fun clipPromoText() = "Faça clipes de momentos únicos no jogo e compartilhe-os com amigos!"
    override fun hashtagPromptText() = "Use a hashtag #clipnest em seus clipes para ter a chance de seu vídeo ser selecionado pela nossa equipe!"

    // ── Status & progress ───────────────────────────────────────────────────

    override fun upToDate() = "Em dia"
    /**
     * Uses the single ellipsis character rather than three dots, as the other progress texts here
     * do.
     */
    override fun preparing() = "PREPARANDO…"
    override fun collectingData() = "Coletando dados…"
    override fun loadingClip() = "Carregando clipe"
    override fun savingEdits() = "Salvando edições"
    /**
     * Singular form with the count fixed in the text; clipsProcessing below takes the count for
     * other amounts.
     */
    override fun oneClipProcessing() = "Processando 1 clipe…"

    // ── Errors ──────────────────────────────────────────────────────────────

    override fun checkConnection() = "Verifique sua conexão com a internet"
    override fun invalidEmailPrompt() = "Insira um e-mail válido"
    override fun invalidEmail() = "E-mail inválido"
    /**
     * The minimum of two characters is text only; no length check happens here.
     */
    override fun minimumCharactersHint() = "Insira pelo menos 2 caracteres"
    override fun clipsFailedToLoad() = "Não foi possível carregar os clipes"
    /**
     * Same text as clipsFailedToLoad, kept as a separate entry so each can change on its own.
     */
    override fun unableToLoadClips() = "Não foi possível carregar os clipes"
    override fun deleteClipFailed() = "Falha ao excluir o clipe"
    override fun savedToDeviceFailed() = "O salvamento no dispositivo falhou"
    override fun preparationFailed() = "Falha na preparação"
    override fun cannotCombineHighlightReels() = "Não é possível combinar rolos de destaques"

    // ── Parametric ──────────────────────────────────────────────────────────

    override fun buildLabel(build: String) = "Build $build"
    /**
     * Parametric methods splice caller-formatted strings in verbatim through string templates,
     * with no number formatting, escaping or pluralization here. For example, gameClipTitle("X")
     * returns "Clipe do X".
     */
    override fun gameClipTitle(gameName: String) = "Clipe do $gameName"
    /**
     * secondsRange("3", "8") gives "3 segundos para 8 segundos".
     */
    override fun secondsRange(start: String, end: String) = "$start segundos para $end segundos"
    /**
     * Always appends the plural word: appendPluralS("30") gives "30 segundos".
     */
    override fun appendPluralS(seconds: String) = "$seconds segundos"
    override fun deleteClipsDescription(count: String) = "excluir $count clipes"
    /**
     * formatClipsSelected("4") gives "4 clipes selecionados…", and oneClipSelected below covers a
     * single clip.
     */
    override fun formatClipsSelected(count: String) = "$count clipes selecionados…"
    override fun oneClipSelected() = "1 clipe selecionado…"
    /**
     * The enabled and disabled pairs differ only in the last word, which carries the filter state.
     */
    override fun filterUnseenDisabled(unseenCount: String) = "Filtrar clipes por $unseenCount não vistos desativado"
    override fun filterUnseenEnabled(unseenCount: String) = "Filtrar clipes por $unseenCount não vistos ativado"
    override fun filterGameDisabled(gameName: String) = "Filtrar clipes por $gameName desativado"
    override fun filterGameEnabled(gameName: String) = "Filtrar clipes por $gameName ativado"
    override fun favoritesFilterEnabled() = "Filtrar clipes por Favoritos ativado"
    override fun favoritesFilterDisabled() = "Filtrar clipes por Favoritos desativado"
    /**
     * Date and time arrive already formatted by the caller: clipCreatedOn("D", "T") gives "Clipe
     * criado em D, T".
     */
    override fun clipCreatedOn(date: String, time: String) = "Clipe criado em $date, $time"
    /**
     * No space goes before the unit: formatSeconds("12") gives "12s".
     */
    override fun formatSeconds(seconds: String) = "${seconds}s"
    /**
     * Joins with exactly one space, so an empty first argument leaves a leading space:
     * joinWithSpace("", "b") gives " b".
     */
    override fun joinWithSpace(first: String, second: String) = "$first $second"
    /**
     * formatAnnouncementPage("2", "5") gives "Anúncio 2 de 5".
     */
    override fun formatAnnouncementPage(currentPage: String, totalPages: String) = "Anúncio $currentPage de $totalPages"
    /**
     * Worded form: resolutionDescription("1280", "720") gives "1280 por 720", while resolution
     * below gives the compact "1280x720".
     */
    override fun resolutionDescription(width: String, height: String) = "$width por $height"
    override fun resolution(width: String, height: String) = "${width}x$height"
    override fun videoPlayerVersion(version: String) = "Versão do VideoPlayer: $version"
    override fun selectedClip(clipIndex: String) = "clipe selecionado $clipIndex"
    override fun videoFileSize(fileSize: String) = "Vídeo · $fileSize"
    override fun clipsProcessing(clipsCount: String) = "Processando $clipsCount clipes…"
    /**
     * Each unit suffix follows a space, and the caller picks the unit and formats the number:
     * formatMegabytes("2.5") gives "2.5 MB".
     */
    override fun formatGigabytes(size: String) = "$size GB"
    override fun formatMegabytes(size: String) = "$size MB"
    override fun formatKilobytes(size: String) = "$size KB"
    override fun formatBytes(size: String) = "$size bytes"

    // ── Date patterns ───────────────────────────────────────────────────────

    override fun shortDateFormat() = "dd 'de' MMMM"
    /**
     * Same pattern as the short form, so both produce identical output.
     */
    override fun longDateFormat() = "dd 'de' MMMM"
    /**
     * Adds the year after a second literal de; the short-with-year pattern below is the same text.
     */
    override fun longDateWithYearFormat() = "dd 'de' MMMM 'de' yyyy"
    override fun shortDateWithYearFormat() = "dd 'de' MMMM 'de' yyyy"

    // Int values are stored as Long database values
    override fun encode(o: Int): Long {
        // Casting an Int to Number always succeeds, and widening Int to Long is lossless: 7
        // becomes 7L and -1 becomes -1L.
        return (o as Number).toInt().toLong()
    }

    /**
     * Reverses encode for values that encode stored, all of which lie in the Int range.
     */
    override fun decode(o: Long): Int {
        // Long.toInt keeps only the low 32 bits, so out-of-range values wrap instead of throwing:
        // 2147483648L decodes to -2147483648 and 4294967297L decodes to 1.
        return (o as Number).toLong().toInt()
    }
}
