-- The main database, assets/avt.db, that AppDatabase opens with createFromAsset("avt.db").
-- tools/build-db.py runs this file on an empty file during the build (tools/android-prep.sh).
-- Schema, version and identity hash exactly as AppDatabase_Impl creates and checks them: a change
-- here needs the same change there, or Room refuses the file.

CREATE TABLE IF NOT EXISTS `lexemes` (`id` TEXT NOT NULL, `version` INTEGER NOT NULL, `lemma` TEXT NOT NULL, `inflections` TEXT NOT NULL, `transcription` TEXT NOT NULL, `rank` INTEGER NOT NULL, `isVisible` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE INDEX IF NOT EXISTS `rank_idx` ON `lexemes` (`rank`);
CREATE INDEX IF NOT EXISTS `lemma_idx` ON `lexemes` (`lemma`);
CREATE TABLE IF NOT EXISTS `lexeme_meanings` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `part_of_speech` TEXT NOT NULL, `order_number` INTEGER NOT NULL, `lexemeId` TEXT NOT NULL, `isVisible` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`lexemeId`) REFERENCES `lexemes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE );
CREATE INDEX IF NOT EXISTS `index_lexeme_meanings_lexeme_id` ON `lexeme_meanings` (`lexemeId`);
CREATE TABLE IF NOT EXISTS `usage_examples` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `audioUri` TEXT NOT NULL, `lexemeMeaningId` TEXT NOT NULL, `isVisible` INTEGER NOT NULL, `is_premium` INTEGER NOT NULL, `translation_ru` TEXT NOT NULL, `translation_es` TEXT NOT NULL, `translation_hi` TEXT NOT NULL, `translation_pt` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`lexemeMeaningId`) REFERENCES `lexeme_meanings`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE );
CREATE INDEX IF NOT EXISTS `index_usage_examples_lexeme_meaning_id` ON `usage_examples` (`lexemeMeaningId`);
CREATE TABLE IF NOT EXISTS `tags` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `tag_lexeme_join` (`tagId` TEXT NOT NULL, `lexemeId` TEXT NOT NULL, `propertyInt` INTEGER, PRIMARY KEY(`tagId`, `lexemeId`));
CREATE INDEX IF NOT EXISTS `index_tag_lexeme_join_tag_id` ON `tag_lexeme_join` (`tagId`);
CREATE INDEX IF NOT EXISTS `index_tag_lexeme_join_lexeme_id` ON `tag_lexeme_join` (`lexemeId`);
CREATE TABLE IF NOT EXISTS `learning_progress` (`id` TEXT NOT NULL, `lexemeId` TEXT NOT NULL, `next_review_date` INTEGER NOT NULL, `review_interval_days` INTEGER NOT NULL, `status` TEXT NOT NULL, `first_review_date` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`lexemeId`) REFERENCES `lexemes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE );
CREATE INDEX IF NOT EXISTS `index_learning_progress_lexeme_id` ON `learning_progress` (`lexemeId`);
CREATE TABLE IF NOT EXISTS `learning_reviews` (`id` TEXT NOT NULL, `lexemeId` TEXT NOT NULL, `review_date` INTEGER NOT NULL, `review_count` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`lexemeId`) REFERENCES `lexemes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE );
CREATE INDEX IF NOT EXISTS `index_learning_reviews_review_date` ON `learning_reviews` (`review_date`);
CREATE INDEX IF NOT EXISTS `index_learning_reviews_lexeme_id` ON `learning_reviews` (`lexemeId`);
CREATE TABLE IF NOT EXISTS `lexeme_translations` (`id` TEXT NOT NULL, `lexemeId` TEXT NOT NULL, `text` TEXT NOT NULL, `order_number` INTEGER NOT NULL, `language_code` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`lexemeId`) REFERENCES `lexemes`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE );
CREATE INDEX IF NOT EXISTS `index_lexeme_translations_lexeme_id` ON `lexeme_translations` (`lexemeId`);
CREATE TABLE IF NOT EXISTS `change_log` (`id` TEXT NOT NULL, `local_time_stamp` INTEGER NOT NULL, `external_id` TEXT, `external_time_stamp` INTEGER, `entry_type` TEXT NOT NULL, `message_json` TEXT NOT NULL, PRIMARY KEY(`id`));
CREATE INDEX IF NOT EXISTS `index_change_log_local_time_stamp` ON `change_log` (`local_time_stamp`);
CREATE INDEX IF NOT EXISTS `index_change_log_external_id` ON `change_log` (`external_id`);
CREATE INDEX IF NOT EXISTS `index_change_log_external_time_stamp` ON `change_log` (`external_time_stamp`);
CREATE INDEX IF NOT EXISTS `index_change_log_entry_type` ON `change_log` (`entry_type`);
CREATE TABLE IF NOT EXISTS `change_log_object` (`id` TEXT NOT NULL, `external_time_stamp` INTEGER, `version` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `entry_type` TEXT NOT NULL, `body_json` TEXT NOT NULL, PRIMARY KEY(`id`));
CREATE INDEX IF NOT EXISTS `index_change_log_object_id` ON `change_log_object` (`id`);
CREATE INDEX IF NOT EXISTS `index_change_log_object_entry_type` ON `change_log_object` (`entry_type`);
CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);
INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1be87c7f27698eadd6509a06465ba1c7');
PRAGMA user_version = 11;

-- The system tags (app.data.SystemTag): id, then the enum name as name and description.
INSERT INTO tags VALUES
  ('#_favorites', 'FAVORITES', 'FAVORITES'),
  ('#_vocabulary', 'VOCABULARY', 'VOCABULARY'),
  ('#_daily_training', 'DAILY_TRAINING', 'DAILY_TRAINING'),
  ('#_in_playlist', 'IN_PLAYLIST', 'IN_PLAYLIST'),
  ('#_hidden', 'HIDDEN', 'HIDDEN'),
  ('#_recommended', 'RECOMMENDED', 'RECOMMENDED');

-- The sample vocabulary: thirty English words, five for each level A1 to C2. The rank is the
-- word's frequency rank, which LearningLevel turns into the level (up to 500 A1, 1000 A2,
-- 2000 B1, 4000 B2, 8000 C1, above C2). Version 1 (above 0) marks each lexeme as complete, so the
-- app does not fetch it from storage. Each usage example's audioUri is the file of its audio in
-- the sample Storage data of the stand-in (stubs/storage, relative to the working directory).
-- Ids stay plain lowercase ASCII because storage paths are made from them:
--   lexeme           <lemma>                 (app/en/lexemes/<first letter>/<id>.json)
--   meaning          <lemma>-<order>
--   usage example    <lemma>-<order>-<n>     (app/en/examples_audio/<first letter>/<id>.mp3)
--   translation      <lemma>-<language>-<n>
-- The example translations mark the translated word with *asterisks*, which the app highlights.
-- Column order: lexemes (id, version, lemma, inflections, transcription, rank, isVisible);
-- lexeme_translations (id, lexemeId, text, order_number, language_code); lexeme_meanings (id,
-- text, part_of_speech, order_number, lexemeId, isVisible); usage_examples (id, text, audioUri,
-- lexemeMeaningId, isVisible, is_premium, translation_ru, translation_es, translation_hi,
-- translation_pt).

-- go · rank 45 · A1
INSERT INTO lexemes VALUES ('go', 1, 'go', 'goes, went, gone, going', '[ɡəʊ]', 45, 1);
INSERT INTO lexeme_translations VALUES
  ('go-ru-0', 'go', 'идти', 0, 'ru'),
  ('go-ru-1', 'go', 'ехать', 1, 'ru'),
  ('go-es-0', 'go', 'ir', 0, 'es'),
  ('go-hi-0', 'go', 'जाना', 0, 'hi'),
  ('go-pt-0', 'go', 'ir', 0, 'pt');
INSERT INTO lexeme_meanings VALUES
  ('go-1', 'to move or travel to a place', 'verb', 1, 'go', 1),
  ('go-2', 'to leave a place', 'verb', 2, 'go', 1);
INSERT INTO usage_examples VALUES
  ('go-1-1', 'I go to school by bus.', 'stubs/storage/app/en/examples_audio/g/go-1-1.mp3', 'go-1', 1, 0,
   'Я *езжу* в школу на автобусе.',
   '*Voy* a la escuela en autobús.',
   'मैं बस से स्कूल *जाता* हूँ।',
   'Eu *vou* para a escola de ônibus.'),
  ('go-1-2', 'She went home early yesterday.', 'stubs/storage/app/en/examples_audio/g/go-1-2.mp3', 'go-1', 1, 0,
   'Вчера она рано *ушла* домой.',
   'Ayer *se fue* a casa temprano.',
   'कल वह जल्दी घर *चली गई*।',
   'Ontem ela *foi* para casa cedo.'),
  ('go-2-1', 'It''s late, so I have to go now.', 'stubs/storage/app/en/examples_audio/g/go-2-1.mp3', 'go-2', 1, 1,
   'Уже поздно, мне пора *идти*.',
   'Es tarde, así que tengo que *irme* ya.',
   'देर हो गई है, इसलिए मुझे अब *जाना* होगा।',
   'Está tarde, então preciso *ir* agora.');

-- good · rank 120 · A1
INSERT INTO lexemes VALUES ('good', 1, 'good', 'better, best', '[ɡʊd]', 120, 1);
INSERT INTO lexeme_translations VALUES
  ('good-ru-0', 'good', 'хороший', 0, 'ru'),
  ('good-es-0', 'good', 'bueno', 0, 'es'),
  ('good-hi-0', 'good', 'अच्छा', 0, 'hi'),
  ('good-pt-0', 'good', 'bom', 0, 'pt');
INSERT INTO lexeme_meanings VALUES
  ('good-1', 'of high quality or pleasant', 'adjective', 1, 'good', 1),
  ('good-2', 'able to do something well', 'adjective', 2, 'good', 1);
INSERT INTO usage_examples VALUES
  ('good-1-1', 'This is a good book.', 'stubs/storage/app/en/examples_audio/g/good-1-1.mp3', 'good-1', 1, 0,
   'Это *хорошая* книга.',
   'Este es un *buen* libro.',
   'यह एक *अच्छी* किताब है।',
   'Este é um *bom* livro.'),
  ('good-1-2', 'Her English is better than mine.', 'stubs/storage/app/en/examples_audio/g/good-1-2.mp3', 'good-1', 1, 1,
   'Её английский *лучше*, чем мой.',
   'Su inglés es *mejor* que el mío.',
   'उसकी अंग्रेज़ी मेरी अंग्रेज़ी से *बेहतर* है।',
   'O inglês dela é *melhor* que o meu.'),
  ('good-2-1', 'He is good at drawing.', 'stubs/storage/app/en/examples_audio/g/good-2-1.mp3', 'good-2', 1, 0,
   'Он *хорошо* рисует.',
   'Es *bueno* dibujando.',
   'वह चित्र बनाने में *अच्छा* है।',
   'Ele é *bom* em desenho.');

-- house · rank 270 · A1
INSERT INTO lexemes VALUES ('house', 1, 'house', 'houses', '[haʊs]', 270, 1);
INSERT INTO lexeme_translations VALUES
  ('house-ru-0', 'house', 'дом', 0, 'ru'),
  ('house-es-0', 'house', 'casa', 0, 'es'),
  ('house-hi-0', 'house', 'घर', 0, 'hi'),
  ('house-hi-1', 'house', 'मकान', 1, 'hi'),
  ('house-pt-0', 'house', 'casa', 0, 'pt');
INSERT INTO lexeme_meanings VALUES
  ('house-1', 'a building that people live in', 'noun', 1, 'house', 1);
INSERT INTO usage_examples VALUES
  ('house-1-1', 'Their house has a red door.', 'stubs/storage/app/en/examples_audio/h/house-1-1.mp3', 'house-1', 1, 0,
   'У их *дома* красная дверь.',
   'Su *casa* tiene una puerta roja.',
   'उनके *घर* का दरवाज़ा लाल है।',
   'A *casa* deles tem uma porta vermelha.'),
  ('house-1-2', 'We are painting the house this weekend.', 'stubs/storage/app/en/examples_audio/h/house-1-2.mp3', 'house-1', 1, 1,
   'В эти выходные мы красим *дом*.',
   'Este fin de semana pintamos la *casa*.',
   'इस सप्ताहांत हम *घर* पेंट कर रहे हैं।',
   'Neste fim de semana vamos pintar a *casa*.');

-- water · rank 330 · A1
INSERT INTO lexemes VALUES ('water', 1, 'water', 'waters, watered, watering', '[ˈwɔːtə]', 330, 1);
INSERT INTO lexeme_translations VALUES
  ('water-ru-0', 'water', 'вода', 0, 'ru'),
  ('water-ru-1', 'water', 'поливать', 1, 'ru'),
  ('water-es-0', 'water', 'agua', 0, 'es'),
  ('water-es-1', 'water', 'regar', 1, 'es'),
  ('water-hi-0', 'water', 'पानी', 0, 'hi'),
  ('water-hi-1', 'water', 'सींचना', 1, 'hi'),
  ('water-pt-0', 'water', 'água', 0, 'pt'),
  ('water-pt-1', 'water', 'regar', 1, 'pt');
INSERT INTO lexeme_meanings VALUES
  ('water-1', 'the clear liquid in rivers, lakes and rain', 'noun', 1, 'water', 1),
  ('water-2', 'to give water to plants', 'verb', 2, 'water', 1);
INSERT INTO usage_examples VALUES
  ('water-1-1', 'Can I have a glass of water, please?', 'stubs/storage/app/en/examples_audio/w/water-1-1.mp3', 'water-1', 1, 0,
   'Можно мне стакан *воды*, пожалуйста?',
   '¿Me da un vaso de *agua*, por favor?',
   'क्या मुझे एक गिलास *पानी* मिल सकता है?',
   'Pode me dar um copo de *água*, por favor?'),
  ('water-2-1', 'Don''t forget to water the flowers.', 'stubs/storage/app/en/examples_audio/w/water-2-1.mp3', 'water-2', 1, 1,
   'Не забудь *полить* цветы.',
   'No olvides *regar* las flores.',
   'फूलों को *पानी देना* मत भूलना।',
   'Não se esqueça de *regar* as flores.');

-- eat · rank 410 · A1
INSERT INTO lexemes VALUES ('eat', 1, 'eat', 'eats, ate, eaten, eating', '[iːt]', 410, 1);
INSERT INTO lexeme_translations VALUES
  ('eat-ru-0', 'eat', 'есть', 0, 'ru'),
  ('eat-ru-1', 'eat', 'кушать', 1, 'ru'),
  ('eat-es-0', 'eat', 'comer', 0, 'es'),
  ('eat-hi-0', 'eat', 'खाना', 0, 'hi'),
  ('eat-pt-0', 'eat', 'comer', 0, 'pt');
INSERT INTO lexeme_meanings VALUES
  ('eat-1', 'to put food in your mouth and swallow it', 'verb', 1, 'eat', 1);
INSERT INTO usage_examples VALUES
  ('eat-1-1', 'We usually eat dinner at seven.', 'stubs/storage/app/en/examples_audio/e/eat-1-1.mp3', 'eat-1', 1, 0,
   'Мы обычно *ужинаем* в семь.',
   'Normalmente *cenamos* a las siete.',
   'हम आम तौर पर सात बजे रात का खाना *खाते* हैं।',
   'Normalmente *jantamos* às sete.'),
  ('eat-1-2', 'Have you eaten anything today?', 'stubs/storage/app/en/examples_audio/e/eat-1-2.mp3', 'eat-1', 1, 1,
   'Ты сегодня что-нибудь *ел*?',
   '¿Has *comido* algo hoy?',
   'क्या तुमने आज कुछ *खाया* है?',
   'Você *comeu* alguma coisa hoje?');

-- happy · rank 610 · A2
INSERT INTO lexemes VALUES ('happy', 1, 'happy', 'happier, happiest', '[ˈhæpi]', 610, 1);
INSERT INTO lexeme_translations VALUES
  ('happy-ru-0', 'happy', 'счастливый', 0, 'ru'),
  ('happy-ru-1', 'happy', 'довольный', 1, 'ru'),
  ('happy-es-0', 'happy', 'feliz', 0, 'es'),
  ('happy-es-1', 'happy', 'contento', 1, 'es'),
  ('happy-hi-0', 'happy', 'ख़ुश', 0, 'hi'),
  ('happy-hi-1', 'happy', 'प्रसन्न', 1, 'hi'),
  ('happy-pt-0', 'happy', 'feliz', 0, 'pt'),
  ('happy-pt-1', 'happy', 'contente', 1, 'pt');
INSERT INTO lexeme_meanings VALUES
  ('happy-1', 'feeling pleased and glad', 'adjective', 1, 'happy', 1);
INSERT INTO usage_examples VALUES
  ('happy-1-1', 'The children were happy to see the snow.', 'stubs/storage/app/en/examples_audio/h/happy-1-1.mp3', 'happy-1', 1, 0,
   'Дети были *рады* увидеть снег.',
   'Los niños estaban *felices* de ver la nieve.',
   'बर्फ़ देखकर बच्चे *ख़ुश* थे।',
   'As crianças ficaram *felizes* ao ver a neve.'),
  ('happy-1-2', 'She is the happiest person I know.', 'stubs/storage/app/en/examples_audio/h/happy-1-2.mp3', 'happy-1', 1, 1,
   'Она самый *счастливый* человек из всех, кого я знаю.',
   'Es la persona más *feliz* que conozco.',
   'वह सबसे *ख़ुश* इंसान है जिसे मैं जानता हूँ।',
   'Ela é a pessoa mais *feliz* que eu conheço.');

-- travel · rank 820 · A2
INSERT INTO lexemes VALUES ('travel', 1, 'travel', 'travels, travelled, traveled, travelling, traveling', '[ˈtrævəl]', 820, 1);
INSERT INTO lexeme_translations VALUES
  ('travel-ru-0', 'travel', 'путешествовать', 0, 'ru'),
  ('travel-ru-1', 'travel', 'поездка', 1, 'ru'),
  ('travel-es-0', 'travel', 'viajar', 0, 'es'),
  ('travel-es-1', 'travel', 'viaje', 1, 'es'),
  ('travel-hi-0', 'travel', 'यात्रा करना', 0, 'hi'),
  ('travel-hi-1', 'travel', 'सफ़र', 1, 'hi'),
  ('travel-pt-0', 'travel', 'viajar', 0, 'pt'),
  ('travel-pt-1', 'travel', 'viagem', 1, 'pt');
INSERT INTO lexeme_meanings VALUES
  ('travel-1', 'to go from one place to another, often far away', 'verb', 1, 'travel', 1),
  ('travel-2', 'the activity of travelling', 'noun', 2, 'travel', 1);
INSERT INTO usage_examples VALUES
  ('travel-1-1', 'I want to travel around Europe by train.', 'stubs/storage/app/en/examples_audio/t/travel-1-1.mp3', 'travel-1', 1, 0,
   'Я хочу *путешествовать* по Европе на поезде.',
   'Quiero *viajar* por Europa en tren.',
   'मैं ट्रेन से पूरे यूरोप की *यात्रा करना* चाहता हूँ।',
   'Quero *viajar* pela Europa de trem.'),
  ('travel-2-1', 'Air travel has become much cheaper.', 'stubs/storage/app/en/examples_audio/t/travel-2-1.mp3', 'travel-2', 1, 1,
   '*Авиаперелёты* стали намного дешевле.',
   'Los *viajes* en avión se han vuelto mucho más baratos.',
   'हवाई *यात्रा* बहुत सस्ती हो गई है।',
   'As *viagens* de avião ficaram muito mais baratas.');

-- quickly · rank 870 · A2
INSERT INTO lexemes VALUES ('quickly', 1, 'quickly', '', '[ˈkwɪkli]', 870, 1);
INSERT INTO lexeme_translations VALUES
  ('quickly-ru-0', 'quickly', 'быстро', 0, 'ru'),
  ('quickly-es-0', 'quickly', 'rápidamente', 0, 'es'),
  ('quickly-es-1', 'quickly', 'rápido', 1, 'es'),
  ('quickly-hi-0', 'quickly', 'जल्दी', 0, 'hi'),
  ('quickly-hi-1', 'quickly', 'तेज़ी से', 1, 'hi'),
  ('quickly-pt-0', 'quickly', 'rapidamente', 0, 'pt'),
  ('quickly-pt-1', 'quickly', 'depressa', 1, 'pt');
INSERT INTO lexeme_meanings VALUES
  ('quickly-1', 'at a fast speed', 'adverb', 1, 'quickly', 1);
INSERT INTO usage_examples VALUES
  ('quickly-1-1', 'He quickly finished his homework.', 'stubs/storage/app/en/examples_audio/q/quickly-1-1.mp3', 'quickly-1', 1, 0,
   'Он *быстро* сделал домашнее задание.',
   'Terminó los deberes *rápidamente*.',
   'उसने अपना गृहकार्य *जल्दी* पूरा कर लिया।',
   'Ele terminou o dever de casa *rapidamente*.'),
  ('quickly-1-2', 'Please come quickly, the bus is here.', 'stubs/storage/app/en/examples_audio/q/quickly-1-2.mp3', 'quickly-1', 1, 0,
   'Пожалуйста, иди *быстрее*, автобус уже пришёл.',
   'Ven *rápido*, por favor, el autobús ya está aquí.',
   'कृपया *जल्दी* आओ, बस आ गई है।',
   'Venha *depressa*, por favor, o ônibus já chegou.');

-- river · rank 940 · A2
INSERT INTO lexemes VALUES ('river', 1, 'river', 'rivers', '[ˈrɪvə]', 940, 1);
INSERT INTO lexeme_translations VALUES
  ('river-ru-0', 'river', 'река', 0, 'ru'),
  ('river-es-0', 'river', 'río', 0, 'es'),
  ('river-hi-0', 'river', 'नदी', 0, 'hi'),
  ('river-pt-0', 'river', 'rio', 0, 'pt');
INSERT INTO lexeme_meanings VALUES
  ('river-1', 'a long natural flow of water that goes into the sea or a lake', 'noun', 1, 'river', 1);
INSERT INTO usage_examples VALUES
  ('river-1-1', 'We swam in the river last summer.', 'stubs/storage/app/en/examples_audio/r/river-1-1.mp3', 'river-1', 1, 0,
   'Прошлым летом мы купались в *реке*.',
   'El verano pasado nadamos en el *río*.',
   'पिछली गर्मियों में हम *नदी* में तैरे थे।',
   'No verão passado nadamos no *rio*.'),
  ('river-1-2', 'The city lies on both banks of the river.', 'stubs/storage/app/en/examples_audio/r/river-1-2.mp3', 'river-1', 1, 1,
   'Город стоит на обоих берегах *реки*.',
   'La ciudad está a ambas orillas del *río*.',
   'शहर *नदी* के दोनों किनारों पर बसा है।',
   'A cidade fica nas duas margens do *rio*.');

-- kitchen · rank 960 · A2
INSERT INTO lexemes VALUES ('kitchen', 1, 'kitchen', 'kitchens', '[ˈkɪtʃɪn]', 960, 1);
INSERT INTO lexeme_translations VALUES
  ('kitchen-ru-0', 'kitchen', 'кухня', 0, 'ru'),
  ('kitchen-es-0', 'kitchen', 'cocina', 0, 'es'),
  ('kitchen-hi-0', 'kitchen', 'रसोई', 0, 'hi'),
  ('kitchen-hi-1', 'kitchen', 'रसोईघर', 1, 'hi'),
  ('kitchen-pt-0', 'kitchen', 'cozinha', 0, 'pt');
INSERT INTO lexeme_meanings VALUES
  ('kitchen-1', 'the room where food is cooked', 'noun', 1, 'kitchen', 1);
INSERT INTO usage_examples VALUES
  ('kitchen-1-1', 'Mum is making tea in the kitchen.', 'stubs/storage/app/en/examples_audio/k/kitchen-1-1.mp3', 'kitchen-1', 1, 0,
   'Мама заваривает чай на *кухне*.',
   'Mamá está preparando té en la *cocina*.',
   'माँ *रसोई* में चाय बना रही हैं।',
   'A mamãe está fazendo chá na *cozinha*.');

-- improve · rank 1180 · B1
INSERT INTO lexemes VALUES ('improve', 1, 'improve', 'improves, improved, improving', '[ɪmˈpruːv]', 1180, 1);
INSERT INTO lexeme_translations VALUES
  ('improve-ru-0', 'improve', 'улучшать', 0, 'ru'),
  ('improve-ru-1', 'improve', 'улучшаться', 1, 'ru'),
  ('improve-es-0', 'improve', 'mejorar', 0, 'es'),
  ('improve-hi-0', 'improve', 'सुधारना', 0, 'hi'),
  ('improve-hi-1', 'improve', 'सुधरना', 1, 'hi'),
  ('improve-pt-0', 'improve', 'melhorar', 0, 'pt');
INSERT INTO lexeme_meanings VALUES
  ('improve-1', 'to make something better', 'verb', 1, 'improve', 1),
  ('improve-2', 'to become better', 'verb', 2, 'improve', 1);
INSERT INTO usage_examples VALUES
  ('improve-1-1', 'Reading every day will improve your vocabulary.', 'stubs/storage/app/en/examples_audio/i/improve-1-1.mp3', 'improve-1', 1, 0,
   'Ежедневное чтение *улучшит* твой словарный запас.',
   'Leer cada día *mejorará* tu vocabulario.',
   'रोज़ पढ़ने से आपकी शब्दावली *सुधरेगी*।',
   'Ler todos os dias vai *melhorar* o seu vocabulário.'),
  ('improve-2-1', 'The weather improved in the afternoon.', 'stubs/storage/app/en/examples_audio/i/improve-2-1.mp3', 'improve-2', 1, 1,
   'После обеда погода *улучшилась*.',
   'El tiempo *mejoró* por la tarde.',
   'दोपहर में मौसम *सुधर गया*।',
   'O tempo *melhorou* à tarde.');

-- careful · rank 1530 · B1
INSERT INTO lexemes VALUES ('careful', 1, 'careful', '', '[ˈkeəfəl]', 1530, 1);
INSERT INTO lexeme_translations VALUES
  ('careful-ru-0', 'careful', 'осторожный', 0, 'ru'),
  ('careful-ru-1', 'careful', 'внимательный', 1, 'ru'),
  ('careful-es-0', 'careful', 'cuidadoso', 0, 'es'),
  ('careful-es-1', 'careful', 'prudente', 1, 'es'),
  ('careful-hi-0', 'careful', 'सावधान', 0, 'hi'),
  ('careful-hi-1', 'careful', 'सतर्क', 1, 'hi'),
  ('careful-pt-0', 'careful', 'cuidadoso', 0, 'pt'),
  ('careful-pt-1', 'careful', 'prudente', 1, 'pt');
INSERT INTO lexeme_meanings VALUES
  ('careful-1', 'giving attention to avoid danger or mistakes', 'adjective', 1, 'careful', 1);
INSERT INTO usage_examples VALUES
  ('careful-1-1', 'Be careful, the floor is wet.', 'stubs/storage/app/en/examples_audio/c/careful-1-1.mp3', 'careful-1', 1, 0,
   '*Осторожно*, пол мокрый.',
   'Ten *cuidado*, el suelo está mojado.',
   '*सावधान* रहो, फ़र्श गीला है।',
   '*Cuidado*, o chão está molhado.'),
  ('careful-1-2', 'She is a careful driver.', 'stubs/storage/app/en/examples_audio/c/careful-1-2.mp3', 'careful-1', 1, 1,
   'Она водит машину очень *осторожно*.',
   'Es una conductora *prudente*.',
   'वह एक *सावधान* चालक है।',
   'Ela é uma motorista *cuidadosa*.');

-- journey · rank 1720 · B1
INSERT INTO lexemes VALUES ('journey', 1, 'journey', 'journeys', '[ˈdʒɜːni]', 1720, 1);
INSERT INTO lexeme_translations VALUES
  ('journey-ru-0', 'journey', 'поездка', 0, 'ru'),
  ('journey-ru-1', 'journey', 'путешествие', 1, 'ru'),
  ('journey-es-0', 'journey', 'viaje', 0, 'es'),
  ('journey-es-1', 'journey', 'trayecto', 1, 'es'),
  ('journey-hi-0', 'journey', 'यात्रा', 0, 'hi'),
  ('journey-hi-1', 'journey', 'सफ़र', 1, 'hi'),
  ('journey-pt-0', 'journey', 'viagem', 0, 'pt'),
  ('journey-pt-1', 'journey', 'trajeto', 1, 'pt');
INSERT INTO lexeme_meanings VALUES
  ('journey-1', 'an act of travelling from one place to another', 'noun', 1, 'journey', 1);
INSERT INTO usage_examples VALUES
  ('journey-1-1', 'The journey to the coast takes three hours.', 'stubs/storage/app/en/examples_audio/j/journey-1-1.mp3', 'journey-1', 1, 0,
   '*Поездка* к побережью занимает три часа.',
   'El *viaje* a la costa dura tres horas.',
   'तट तक की *यात्रा* में तीन घंटे लगते हैं।',
   'A *viagem* até o litoral leva três horas.'),
  ('journey-1-2', 'Have a safe journey!', 'stubs/storage/app/en/examples_audio/j/journey-1-2.mp3', 'journey-1', 1, 0,
   'Счастливого *пути*!',
   '¡Buen *viaje*!',
   'आपकी *यात्रा* सुरक्षित हो!',
   'Boa *viagem*!');

-- advice · rank 1860 · B1
INSERT INTO lexemes VALUES ('advice', 1, 'advice', '', '[ədˈvaɪs]', 1860, 1);
INSERT INTO lexeme_translations VALUES
  ('advice-ru-0', 'advice', 'совет', 0, 'ru'),
  ('advice-es-0', 'advice', 'consejo', 0, 'es'),
  ('advice-hi-0', 'advice', 'सलाह', 0, 'hi'),
  ('advice-pt-0', 'advice', 'conselho', 0, 'pt');
INSERT INTO lexeme_meanings VALUES
  ('advice-1', 'an opinion about what someone should do', 'noun', 1, 'advice', 1);
INSERT INTO usage_examples VALUES
  ('advice-1-1', 'Can you give me some advice about buying a car?', 'stubs/storage/app/en/examples_audio/a/advice-1-1.mp3', 'advice-1', 1, 0,
   'Можешь дать мне *совет* насчёт покупки машины?',
   '¿Me puedes dar algún *consejo* para comprar un coche?',
   'क्या आप मुझे कार ख़रीदने के बारे में कुछ *सलाह* दे सकते हैं?',
   'Você pode me dar um *conselho* sobre comprar um carro?'),
  ('advice-1-2', 'I followed my doctor''s advice and rested.', 'stubs/storage/app/en/examples_audio/a/advice-1-2.mp3', 'advice-1', 1, 1,
   'Я последовал *совету* врача и отдохнул.',
   'Seguí el *consejo* de mi médico y descansé.',
   'मैंने डॉक्टर की *सलाह* मानी और आराम किया।',
   'Segui o *conselho* do meu médico e descansei.');

-- borrow · rank 1950 · B1
INSERT INTO lexemes VALUES ('borrow', 1, 'borrow', 'borrows, borrowed, borrowing', '[ˈbɒrəʊ]', 1950, 1);
INSERT INTO lexeme_translations VALUES
  ('borrow-ru-0', 'borrow', 'брать взаймы', 0, 'ru'),
  ('borrow-ru-1', 'borrow', 'одалживать', 1, 'ru'),
  ('borrow-es-0', 'borrow', 'pedir prestado', 0, 'es'),
  ('borrow-es-1', 'borrow', 'tomar prestado', 1, 'es'),
  ('borrow-hi-0', 'borrow', 'उधार लेना', 0, 'hi'),
  ('borrow-pt-0', 'borrow', 'pegar emprestado', 0, 'pt');
INSERT INTO lexeme_meanings VALUES
  ('borrow-1', 'to take something that belongs to someone else and give it back later', 'verb', 1, 'borrow', 1);
INSERT INTO usage_examples VALUES
  ('borrow-1-1', 'Can I borrow your pen for a minute?', 'stubs/storage/app/en/examples_audio/b/borrow-1-1.mp3', 'borrow-1', 1, 0,
   'Можно *одолжить* твою ручку на минутку?',
   '¿Me *prestas* tu bolígrafo un momento?',
   'क्या मैं एक मिनट के लिए आपका पेन *उधार ले* सकता हूँ?',
   'Posso *pegar emprestada* a sua caneta por um minuto?'),
  ('borrow-1-2', 'She borrowed three books from the library.', 'stubs/storage/app/en/examples_audio/b/borrow-1-2.mp3', 'borrow-1', 1, 0,
   'Она *взяла* в библиотеке три книги.',
   '*Tomó prestados* tres libros de la biblioteca.',
   'उसने पुस्तकालय से तीन किताबें *लीं*।',
   'Ela *pegou emprestados* três livros da biblioteca.');

-- landscape · rank 2450 · B2
INSERT INTO lexemes VALUES ('landscape', 1, 'landscape', 'landscapes', '[ˈlændskeɪp]', 2450, 1);
INSERT INTO lexeme_translations VALUES
  ('landscape-ru-0', 'landscape', 'пейзаж', 0, 'ru'),
  ('landscape-ru-1', 'landscape', 'ландшафт', 1, 'ru'),
  ('landscape-es-0', 'landscape', 'paisaje', 0, 'es'),
  ('landscape-hi-0', 'landscape', 'परिदृश्य', 0, 'hi'),
  ('landscape-hi-1', 'landscape', 'भूदृश्य', 1, 'hi'),
  ('landscape-pt-0', 'landscape', 'paisagem', 0, 'pt');
INSERT INTO lexeme_meanings VALUES
  ('landscape-1', 'everything you can see when you look across a large area of land', 'noun', 1, 'landscape', 1);
INSERT INTO usage_examples VALUES
  ('landscape-1-1', 'The landscape here is flat and green.', 'stubs/storage/app/en/examples_audio/l/landscape-1-1.mp3', 'landscape-1', 1, 0,
   '*Пейзаж* здесь ровный и зелёный.',
   'El *paisaje* aquí es llano y verde.',
   'यहाँ का *परिदृश्य* समतल और हरा-भरा है।',
   'A *paisagem* aqui é plana e verde.'),
  ('landscape-1-2', 'The new airport changed the landscape of the region.', 'stubs/storage/app/en/examples_audio/l/landscape-1-2.mp3', 'landscape-1', 1, 1,
   'Новый аэропорт изменил *ландшафт* региона.',
   'El nuevo aeropuerto cambió el *paisaje* de la región.',
   'नए हवाई अड्डे ने इस क्षेत्र का *परिदृश्य* बदल दिया।',
   'O novo aeroporto mudou a *paisagem* da região.');

-- reliable · rank 3120 · B2
INSERT INTO lexemes VALUES ('reliable', 1, 'reliable', '', '[rɪˈlaɪəbəl]', 3120, 1);
INSERT INTO lexeme_translations VALUES
  ('reliable-ru-0', 'reliable', 'надёжный', 0, 'ru'),
  ('reliable-ru-1', 'reliable', 'достоверный', 1, 'ru'),
  ('reliable-es-0', 'reliable', 'fiable', 0, 'es'),
  ('reliable-es-1', 'reliable', 'confiable', 1, 'es'),
  ('reliable-hi-0', 'reliable', 'भरोसेमंद', 0, 'hi'),
  ('reliable-hi-1', 'reliable', 'विश्वसनीय', 1, 'hi'),
  ('reliable-pt-0', 'reliable', 'confiável', 0, 'pt'),
  ('reliable-pt-1', 'reliable', 'seguro', 1, 'pt');
INSERT INTO lexeme_meanings VALUES
  ('reliable-1', 'able to be trusted to work well or to be correct', 'adjective', 1, 'reliable', 1);
INSERT INTO usage_examples VALUES
  ('reliable-1-1', 'My old car is still very reliable.', 'stubs/storage/app/en/examples_audio/r/reliable-1-1.mp3', 'reliable-1', 1, 0,
   'Моя старая машина всё ещё очень *надёжная*.',
   'Mi coche viejo sigue siendo muy *fiable*.',
   'मेरी पुरानी कार अब भी बहुत *भरोसेमंद* है।',
   'Meu carro velho ainda é muito *confiável*.'),
  ('reliable-1-2', 'We need reliable information before we decide.', 'stubs/storage/app/en/examples_audio/r/reliable-1-2.mp3', 'reliable-1', 1, 0,
   'Прежде чем решать, нам нужна *достоверная* информация.',
   'Necesitamos información *fiable* antes de decidir.',
   'फ़ैसला करने से पहले हमें *विश्वसनीय* जानकारी चाहिए।',
   'Precisamos de informações *confiáveis* antes de decidir.');

-- negotiate · rank 3350 · B2
INSERT INTO lexemes VALUES ('negotiate', 1, 'negotiate', 'negotiates, negotiated, negotiating', '[nɪˈɡəʊʃieɪt]', 3350, 1);
INSERT INTO lexeme_translations VALUES
  ('negotiate-ru-0', 'negotiate', 'вести переговоры', 0, 'ru'),
  ('negotiate-ru-1', 'negotiate', 'договариваться', 1, 'ru'),
  ('negotiate-es-0', 'negotiate', 'negociar', 0, 'es'),
  ('negotiate-hi-0', 'negotiate', 'बातचीत करना', 0, 'hi'),
  ('negotiate-hi-1', 'negotiate', 'मोलभाव करना', 1, 'hi'),
  ('negotiate-pt-0', 'negotiate', 'negociar', 0, 'pt');
INSERT INTO lexeme_meanings VALUES
  ('negotiate-1', 'to discuss something in order to reach an agreement', 'verb', 1, 'negotiate', 1);
INSERT INTO usage_examples VALUES
  ('negotiate-1-1', 'The union is negotiating with the company for higher pay.', 'stubs/storage/app/en/examples_audio/n/negotiate-1-1.mp3', 'negotiate-1', 1, 0,
   'Профсоюз *ведёт переговоры* с компанией о повышении зарплаты.',
   'El sindicato está *negociando* con la empresa un aumento de sueldo.',
   'यूनियन ऊँचे वेतन के लिए कंपनी से *बातचीत कर* रही है।',
   'O sindicato está *negociando* com a empresa um aumento de salário.'),
  ('negotiate-1-2', 'They negotiated a lower price for the flat.', 'stubs/storage/app/en/examples_audio/n/negotiate-1-2.mp3', 'negotiate-1', 1, 1,
   'Они *договорились* о более низкой цене за квартиру.',
   '*Negociaron* un precio más bajo por el piso.',
   'उन्होंने *मोलभाव करके* फ़्लैट की क़ीमत कम करवाई।',
   'Eles *negociaram* um preço mais baixo pelo apartamento.');

-- reluctant · rank 3800 · B2
INSERT INTO lexemes VALUES ('reluctant', 1, 'reluctant', '', '[rɪˈlʌktənt]', 3800, 1);
INSERT INTO lexeme_translations VALUES
  ('reluctant-ru-0', 'reluctant', 'неохотный', 0, 'ru'),
  ('reluctant-ru-1', 'reluctant', 'не желающий', 1, 'ru'),
  ('reluctant-es-0', 'reluctant', 'reacio', 0, 'es'),
  ('reluctant-es-1', 'reluctant', 'reticente', 1, 'es'),
  ('reluctant-hi-0', 'reluctant', 'अनिच्छुक', 0, 'hi'),
  ('reluctant-pt-0', 'reluctant', 'relutante', 0, 'pt'),
  ('reluctant-pt-1', 'reluctant', 'hesitante', 1, 'pt');
INSERT INTO lexeme_meanings VALUES
  ('reluctant-1', 'not willing to do something', 'adjective', 1, 'reluctant', 1);
INSERT INTO usage_examples VALUES
  ('reluctant-1-1', 'He was reluctant to leave the party.', 'stubs/storage/app/en/examples_audio/r/reluctant-1-1.mp3', 'reluctant-1', 1, 0,
   'Ему *не хотелось* уходить с вечеринки.',
   'Estaba *reacio* a irse de la fiesta.',
   'वह पार्टी छोड़ने के लिए *अनिच्छुक* था।',
   'Ele estava *relutante* em sair da festa.');

-- thrive · rank 3900 · B2
INSERT INTO lexemes VALUES ('thrive', 1, 'thrive', 'thrives, thrived, throve, thriving', '[θraɪv]', 3900, 1);
INSERT INTO lexeme_translations VALUES
  ('thrive-ru-0', 'thrive', 'процветать', 0, 'ru'),
  ('thrive-ru-1', 'thrive', 'преуспевать', 1, 'ru'),
  ('thrive-es-0', 'thrive', 'prosperar', 0, 'es'),
  ('thrive-es-1', 'thrive', 'florecer', 1, 'es'),
  ('thrive-hi-0', 'thrive', 'फलना-फूलना', 0, 'hi'),
  ('thrive-hi-1', 'thrive', 'पनपना', 1, 'hi'),
  ('thrive-pt-0', 'thrive', 'prosperar', 0, 'pt'),
  ('thrive-pt-1', 'thrive', 'florescer', 1, 'pt');
INSERT INTO lexeme_meanings VALUES
  ('thrive-1', 'to grow or develop well and be successful', 'verb', 1, 'thrive', 1);
INSERT INTO usage_examples VALUES
  ('thrive-1-1', 'These plants thrive in warm, wet weather.', 'stubs/storage/app/en/examples_audio/t/thrive-1-1.mp3', 'thrive-1', 1, 0,
   'Эти растения *хорошо растут* в тёплую влажную погоду.',
   'Estas plantas *prosperan* con tiempo cálido y húmedo.',
   'ये पौधे गर्म और नम मौसम में *पनपते* हैं।',
   'Essas plantas *crescem bem* em clima quente e úmido.'),
  ('thrive-1-2', 'Small businesses are thriving in the old town.', 'stubs/storage/app/en/examples_audio/t/thrive-1-2.mp3', 'thrive-1', 1, 1,
   'Малый бизнес в старом городе *процветает*.',
   'Los pequeños negocios *prosperan* en el casco antiguo.',
   'पुराने शहर में छोटे कारोबार *फल-फूल* रहे हैं।',
   'Os pequenos negócios estão *prosperando* no centro histórico.');

-- undermine · rank 4300 · C1
INSERT INTO lexemes VALUES ('undermine', 1, 'undermine', 'undermines, undermined, undermining', '[ˌʌndəˈmaɪn]', 4300, 1);
INSERT INTO lexeme_translations VALUES
  ('undermine-ru-0', 'undermine', 'подрывать', 0, 'ru'),
  ('undermine-ru-1', 'undermine', 'ослаблять', 1, 'ru'),
  ('undermine-es-0', 'undermine', 'socavar', 0, 'es'),
  ('undermine-es-1', 'undermine', 'minar', 1, 'es'),
  ('undermine-hi-0', 'undermine', 'कमज़ोर करना', 0, 'hi'),
  ('undermine-pt-0', 'undermine', 'minar', 0, 'pt'),
  ('undermine-pt-1', 'undermine', 'abalar', 1, 'pt');
INSERT INTO lexeme_meanings VALUES
  ('undermine-1', 'to make something gradually weaker or less effective', 'verb', 1, 'undermine', 1);
INSERT INTO usage_examples VALUES
  ('undermine-1-1', 'Constant criticism can undermine a child''s confidence.', 'stubs/storage/app/en/examples_audio/u/undermine-1-1.mp3', 'undermine-1', 1, 0,
   'Постоянная критика может *подорвать* уверенность ребёнка.',
   'Las críticas constantes pueden *minar* la confianza de un niño.',
   'लगातार आलोचना बच्चे के आत्मविश्वास को *कमज़ोर कर* सकती है।',
   'Críticas constantes podem *minar* a confiança de uma criança.'),
  ('undermine-1-2', 'The scandal undermined public trust in the government.', 'stubs/storage/app/en/examples_audio/u/undermine-1-2.mp3', 'undermine-1', 1, 1,
   'Скандал *подорвал* доверие общества к правительству.',
   'El escándalo *socavó* la confianza pública en el gobierno.',
   'इस घोटाले ने सरकार पर जनता के भरोसे को *कमज़ोर कर* दिया।',
   'O escândalo *abalou* a confiança do público no governo.');

-- scrutiny · rank 5200 · C1
INSERT INTO lexemes VALUES ('scrutiny', 1, 'scrutiny', '', '[ˈskruːtɪni]', 5200, 1);
INSERT INTO lexeme_translations VALUES
  ('scrutiny-ru-0', 'scrutiny', 'тщательная проверка', 0, 'ru'),
  ('scrutiny-ru-1', 'scrutiny', 'пристальное внимание', 1, 'ru'),
  ('scrutiny-es-0', 'scrutiny', 'escrutinio', 0, 'es'),
  ('scrutiny-es-1', 'scrutiny', 'examen minucioso', 1, 'es'),
  ('scrutiny-hi-0', 'scrutiny', 'जाँच-पड़ताल', 0, 'hi'),
  ('scrutiny-pt-0', 'scrutiny', 'escrutínio', 0, 'pt'),
  ('scrutiny-pt-1', 'scrutiny', 'exame minucioso', 1, 'pt');
INSERT INTO lexeme_meanings VALUES
  ('scrutiny-1', 'careful and detailed examination', 'noun', 1, 'scrutiny', 1);
INSERT INTO usage_examples VALUES
  ('scrutiny-1-1', 'The plan will not survive close scrutiny.', 'stubs/storage/app/en/examples_audio/s/scrutiny-1-1.mp3', 'scrutiny-1', 1, 0,
   'План не выдержит *тщательной проверки*.',
   'El plan no resistirá un *examen* detenido.',
   'यह योजना बारीकी से की गई *जाँच* में टिक नहीं पाएगी।',
   'O plano não vai resistir a um *exame* minucioso.'),
  ('scrutiny-1-2', 'The company''s accounts are under scrutiny.', 'stubs/storage/app/en/examples_audio/s/scrutiny-1-2.mp3', 'scrutiny-1', 1, 0,
   'Финансы компании *тщательно проверяют*.',
   'Las cuentas de la empresa están bajo *escrutinio*.',
   'कंपनी के खातों की *जाँच-पड़ताल* हो रही है।',
   'As contas da empresa estão sob *escrutínio*.');

-- resilient · rank 6100 · C1
INSERT INTO lexemes VALUES ('resilient', 1, 'resilient', '', '[rɪˈzɪliənt]', 6100, 1);
INSERT INTO lexeme_translations VALUES
  ('resilient-ru-0', 'resilient', 'стойкий', 0, 'ru'),
  ('resilient-ru-1', 'resilient', 'упругий', 1, 'ru'),
  ('resilient-es-0', 'resilient', 'resiliente', 0, 'es'),
  ('resilient-es-1', 'resilient', 'resistente', 1, 'es'),
  ('resilient-hi-0', 'resilient', 'लचीला', 0, 'hi'),
  ('resilient-hi-1', 'resilient', 'दृढ़', 1, 'hi'),
  ('resilient-pt-0', 'resilient', 'resiliente', 0, 'pt'),
  ('resilient-pt-1', 'resilient', 'resistente', 1, 'pt');
INSERT INTO lexeme_meanings VALUES
  ('resilient-1', 'able to recover quickly after something difficult', 'adjective', 1, 'resilient', 1),
  ('resilient-2', 'able to return to its shape after being bent or pressed', 'adjective', 2, 'resilient', 1);
INSERT INTO usage_examples VALUES
  ('resilient-1-1', 'Children are often more resilient than adults think.', 'stubs/storage/app/en/examples_audio/r/resilient-1-1.mp3', 'resilient-1', 1, 0,
   'Дети часто *выносливее*, чем думают взрослые.',
   'Los niños suelen ser más *resilientes* de lo que creen los adultos.',
   'बच्चे अक्सर बड़ों के अनुमान से कहीं ज़्यादा *लचीले* होते हैं।',
   'As crianças costumam ser mais *resilientes* do que os adultos pensam.'),
  ('resilient-2-1', 'This rubber is soft but resilient.', 'stubs/storage/app/en/examples_audio/r/resilient-2-1.mp3', 'resilient-2', 1, 1,
   'Эта резина мягкая, но *упругая*.',
   'Esta goma es blanda pero *elástica*.',
   'यह रबर नरम है लेकिन *लचीला* है।',
   'Esta borracha é macia, mas *elástica*.');

-- ambiguous · rank 6900 · C1
INSERT INTO lexemes VALUES ('ambiguous', 1, 'ambiguous', '', '[æmˈbɪɡjuəs]', 6900, 1);
INSERT INTO lexeme_translations VALUES
  ('ambiguous-ru-0', 'ambiguous', 'двусмысленный', 0, 'ru'),
  ('ambiguous-ru-1', 'ambiguous', 'неоднозначный', 1, 'ru'),
  ('ambiguous-es-0', 'ambiguous', 'ambiguo', 0, 'es'),
  ('ambiguous-hi-0', 'ambiguous', 'अस्पष्ट', 0, 'hi'),
  ('ambiguous-hi-1', 'ambiguous', 'द्विअर्थी', 1, 'hi'),
  ('ambiguous-pt-0', 'ambiguous', 'ambíguo', 0, 'pt');
INSERT INTO lexeme_meanings VALUES
  ('ambiguous-1', 'having more than one possible meaning', 'adjective', 1, 'ambiguous', 1);
INSERT INTO usage_examples VALUES
  ('ambiguous-1-1', 'The last sentence of the letter is ambiguous.', 'stubs/storage/app/en/examples_audio/a/ambiguous-1-1.mp3', 'ambiguous-1', 1, 0,
   'Последнее предложение письма *двусмысленно*.',
   'La última frase de la carta es *ambigua*.',
   'पत्र का आख़िरी वाक्य *अस्पष्ट* है।',
   'A última frase da carta é *ambígua*.'),
  ('ambiguous-1-2', 'Her answer was deliberately ambiguous.', 'stubs/storage/app/en/examples_audio/a/ambiguous-1-2.mp3', 'ambiguous-1', 1, 1,
   'Её ответ был намеренно *неоднозначным*.',
   'Su respuesta fue deliberadamente *ambigua*.',
   'उसका जवाब जान-बूझकर *गोलमोल* था।',
   'A resposta dela foi propositalmente *ambígua*.');

-- meticulous · rank 7800 · C1
INSERT INTO lexemes VALUES ('meticulous', 1, 'meticulous', '', '[məˈtɪkjələs]', 7800, 1);
INSERT INTO lexeme_translations VALUES
  ('meticulous-ru-0', 'meticulous', 'скрупулёзный', 0, 'ru'),
  ('meticulous-ru-1', 'meticulous', 'дотошный', 1, 'ru'),
  ('meticulous-es-0', 'meticulous', 'meticuloso', 0, 'es'),
  ('meticulous-es-1', 'meticulous', 'minucioso', 1, 'es'),
  ('meticulous-hi-0', 'meticulous', 'बेहद सावधान', 0, 'hi'),
  ('meticulous-hi-1', 'meticulous', 'बारीकी से काम करने वाला', 1, 'hi'),
  ('meticulous-pt-0', 'meticulous', 'meticuloso', 0, 'pt'),
  ('meticulous-pt-1', 'meticulous', 'minucioso', 1, 'pt');
INSERT INTO lexeme_meanings VALUES
  ('meticulous-1', 'very careful about every small detail', 'adjective', 1, 'meticulous', 1);
INSERT INTO usage_examples VALUES
  ('meticulous-1-1', 'She keeps meticulous records of every payment.', 'stubs/storage/app/en/examples_audio/m/meticulous-1-1.mp3', 'meticulous-1', 1, 0,
   'Она ведёт *скрупулёзный* учёт каждого платежа.',
   'Lleva un registro *meticuloso* de cada pago.',
   'वह हर भुगतान का *बारीकी से* हिसाब रखती है।',
   'Ela mantém um registro *meticuloso* de cada pagamento.');

-- ubiquitous · rank 9800 · C2
INSERT INTO lexemes VALUES ('ubiquitous', 1, 'ubiquitous', '', '[juːˈbɪkwɪtəs]', 9800, 1);
INSERT INTO lexeme_translations VALUES
  ('ubiquitous-ru-0', 'ubiquitous', 'вездесущий', 0, 'ru'),
  ('ubiquitous-ru-1', 'ubiquitous', 'повсеместный', 1, 'ru'),
  ('ubiquitous-es-0', 'ubiquitous', 'omnipresente', 0, 'es'),
  ('ubiquitous-es-1', 'ubiquitous', 'ubicuo', 1, 'es'),
  ('ubiquitous-hi-0', 'ubiquitous', 'सर्वव्यापी', 0, 'hi'),
  ('ubiquitous-pt-0', 'ubiquitous', 'onipresente', 0, 'pt'),
  ('ubiquitous-pt-1', 'ubiquitous', 'ubíquo', 1, 'pt');
INSERT INTO lexeme_meanings VALUES
  ('ubiquitous-1', 'seeming to be everywhere', 'adjective', 1, 'ubiquitous', 1);
INSERT INTO usage_examples VALUES
  ('ubiquitous-1-1', 'Smartphones have become ubiquitous.', 'stubs/storage/app/en/examples_audio/u/ubiquitous-1-1.mp3', 'ubiquitous-1', 1, 0,
   'Смартфоны теперь *повсюду*.',
   'Los teléfonos inteligentes se han vuelto *omnipresentes*.',
   'स्मार्टफ़ोन अब *हर जगह* दिखाई देते हैं।',
   'Os smartphones se tornaram *onipresentes*.'),
  ('ubiquitous-1-2', 'Coffee shops are ubiquitous in this part of the city.', 'stubs/storage/app/en/examples_audio/u/ubiquitous-1-2.mp3', 'ubiquitous-1', 1, 1,
   'В этой части города кафе *на каждом шагу*.',
   'En esta parte de la ciudad las cafeterías son *omnipresentes*.',
   'शहर के इस हिस्से में कॉफ़ी की दुकानें *हर जगह* हैं।',
   'Nesta parte da cidade as cafeterias estão *por toda parte*.');

-- quell · rank 11200 · C2
INSERT INTO lexemes VALUES ('quell', 1, 'quell', 'quells, quelled, quelling', '[kwel]', 11200, 1);
INSERT INTO lexeme_translations VALUES
  ('quell-ru-0', 'quell', 'подавлять', 0, 'ru'),
  ('quell-ru-1', 'quell', 'унимать', 1, 'ru'),
  ('quell-es-0', 'quell', 'sofocar', 0, 'es'),
  ('quell-es-1', 'quell', 'calmar', 1, 'es'),
  ('quell-hi-0', 'quell', 'दबाना', 0, 'hi'),
  ('quell-hi-1', 'quell', 'शांत करना', 1, 'hi'),
  ('quell-pt-0', 'quell', 'reprimir', 0, 'pt'),
  ('quell-pt-1', 'quell', 'acalmar', 1, 'pt');
INSERT INTO lexeme_meanings VALUES
  ('quell-1', 'to stop something, especially by using force', 'verb', 1, 'quell', 1),
  ('quell-2', 'to make a strong feeling such as fear or worry go away', 'verb', 2, 'quell', 1);
INSERT INTO usage_examples VALUES
  ('quell-1-1', 'Police were called in to quell the riot.', 'stubs/storage/app/en/examples_audio/q/quell-1-1.mp3', 'quell-1', 1, 0,
   'Чтобы *подавить* беспорядки, вызвали полицию.',
   'Llamaron a la policía para *sofocar* los disturbios.',
   'दंगे को *दबाने* के लिए पुलिस बुलाई गई।',
   'A polícia foi chamada para *reprimir* o tumulto.'),
  ('quell-2-1', 'He tried to quell her fears with a smile.', 'stubs/storage/app/en/examples_audio/q/quell-2-1.mp3', 'quell-2', 1, 1,
   'Он попытался улыбкой *унять* её страхи.',
   'Intentó *calmar* sus miedos con una sonrisa.',
   'उसने मुस्कान से उसका डर *शांत करने* की कोशिश की।',
   'Ele tentou *acalmar* os medos dela com um sorriso.');

-- ephemeral · rank 14500 · C2
INSERT INTO lexemes VALUES ('ephemeral', 1, 'ephemeral', '', '[ɪˈfemərəl]', 14500, 1);
INSERT INTO lexeme_translations VALUES
  ('ephemeral-ru-0', 'ephemeral', 'мимолётный', 0, 'ru'),
  ('ephemeral-ru-1', 'ephemeral', 'недолговечный', 1, 'ru'),
  ('ephemeral-es-0', 'ephemeral', 'efímero', 0, 'es'),
  ('ephemeral-es-1', 'ephemeral', 'fugaz', 1, 'es'),
  ('ephemeral-hi-0', 'ephemeral', 'क्षणभंगुर', 0, 'hi'),
  ('ephemeral-hi-1', 'ephemeral', 'अल्पकालिक', 1, 'hi'),
  ('ephemeral-pt-0', 'ephemeral', 'efêmero', 0, 'pt'),
  ('ephemeral-pt-1', 'ephemeral', 'passageiro', 1, 'pt');
INSERT INTO lexeme_meanings VALUES
  ('ephemeral-1', 'lasting for a very short time', 'adjective', 1, 'ephemeral', 1);
INSERT INTO usage_examples VALUES
  ('ephemeral-1-1', 'Fame on social media is often ephemeral.', 'stubs/storage/app/en/examples_audio/e/ephemeral-1-1.mp3', 'ephemeral-1', 1, 0,
   'Слава в соцсетях часто *мимолётна*.',
   'La fama en las redes sociales suele ser *efímera*.',
   'सोशल मीडिया की शोहरत अक्सर *क्षणभंगुर* होती है।',
   'A fama nas redes sociais costuma ser *efêmera*.');

-- cajole · rank 15800 · C2
INSERT INTO lexemes VALUES ('cajole', 1, 'cajole', 'cajoles, cajoled, cajoling', '[kəˈdʒəʊl]', 15800, 1);
INSERT INTO lexeme_translations VALUES
  ('cajole-ru-0', 'cajole', 'уговаривать', 0, 'ru'),
  ('cajole-ru-1', 'cajole', 'задабривать', 1, 'ru'),
  ('cajole-es-0', 'cajole', 'engatusar', 0, 'es'),
  ('cajole-es-1', 'cajole', 'camelar', 1, 'es'),
  ('cajole-hi-0', 'cajole', 'फुसलाना', 0, 'hi'),
  ('cajole-hi-1', 'cajole', 'मनाना', 1, 'hi'),
  ('cajole-pt-0', 'cajole', 'persuadir', 0, 'pt'),
  ('cajole-pt-1', 'cajole', 'bajular', 1, 'pt');
INSERT INTO lexeme_meanings VALUES
  ('cajole-1', 'to persuade someone with praise or promises', 'verb', 1, 'cajole', 1);
INSERT INTO usage_examples VALUES
  ('cajole-1-1', 'She cajoled her brother into helping with the move.', 'stubs/storage/app/en/examples_audio/c/cajole-1-1.mp3', 'cajole-1', 1, 0,
   'Она *уговорила* брата помочь с переездом.',
   '*Engatusó* a su hermano para que la ayudara con la mudanza.',
   'उसने भाई को *फुसलाकर* घर बदलने में मदद के लिए राज़ी कर लिया।',
   'Ela *convenceu* o irmão, com jeitinho, a ajudar na mudança.'),
  ('cajole-1-2', 'No amount of cajoling would change his mind.', 'stubs/storage/app/en/examples_audio/c/cajole-1-2.mp3', 'cajole-1', 1, 1,
   'Никакие *уговоры* не могли заставить его передумать.',
   'Ningún *halago* le haría cambiar de opinión.',
   'कितना भी *फुसलाओ*, वह अपना इरादा नहीं बदलेगा।',
   'Nenhuma *lábia* o faria mudar de ideia.');

-- serendipity · rank 17000 · C2
INSERT INTO lexemes VALUES ('serendipity', 1, 'serendipity', '', '[ˌserənˈdɪpəti]', 17000, 1);
INSERT INTO lexeme_translations VALUES
  ('serendipity-ru-0', 'serendipity', 'счастливая случайность', 0, 'ru'),
  ('serendipity-es-0', 'serendipity', 'serendipia', 0, 'es'),
  ('serendipity-es-1', 'serendipity', 'casualidad afortunada', 1, 'es'),
  ('serendipity-hi-0', 'serendipity', 'सुखद संयोग', 0, 'hi'),
  ('serendipity-pt-0', 'serendipity', 'serendipidade', 0, 'pt'),
  ('serendipity-pt-1', 'serendipity', 'feliz acaso', 1, 'pt');
INSERT INTO lexeme_meanings VALUES
  ('serendipity-1', 'the luck of finding something good without looking for it', 'noun', 1, 'serendipity', 1);
INSERT INTO usage_examples VALUES
  ('serendipity-1-1', 'By pure serendipity, we met on the same train.', 'stubs/storage/app/en/examples_audio/s/serendipity-1-1.mp3', 'serendipity-1', 1, 0,
   'По *счастливой случайности* мы встретились в одном поезде.',
   'Por pura *casualidad* nos encontramos en el mismo tren.',
   'एक *सुखद संयोग* से हम एक ही ट्रेन में मिले।',
   'Por puro *acaso* nos encontramos no mesmo trem.');
